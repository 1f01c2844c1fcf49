/*
 * Wraps an optional Function0 as a no-argument Kotlin function. invoke runs the wrapped action
 * only when it is non-null and always returns Unit.
 */
package app.base;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadCallback extends Lambda implements Function0 {

    public final Function0<Unit> callback;

    public ReloadCallback(Function0 action) {
        super(0);
        this.callback = action;
    }

    @Override
    public final Object invoke() {
        Function0<Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
