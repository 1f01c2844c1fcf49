package app.navigation;

import if_.Unit;

import tf.Function0;

import uf.Lambda;

/**
 * Stateless and always returns Unit, so the shared instance can be reused.
 */
public final class UnitSupplier extends Lambda implements Function0 {

    public static final UnitSupplier instance = new UnitSupplier();

    public UnitSupplier() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
