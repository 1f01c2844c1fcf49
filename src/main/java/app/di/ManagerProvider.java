/*
 * Koin definition lambda that creates a fresh ImageLoader with no dependencies; the single
 * instance comes from ManagerModule's singleton registration, not from this class.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.image.ImageLoader;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Provider for ImageLoader, registered by ManagerModule.
 */
public final class ManagerProvider extends Lambda<ImageLoader> implements Function2<Scope, ParametersHolder, ImageLoader> {

    public static final ManagerProvider INSTANCE = new ManagerProvider();

    public ManagerProvider() {
        super(2);
    }

    @Override
    public ImageLoader invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Each call would make another ImageLoader; the SingleInstanceFactory keeps it from being
        // called more than once per container.
        return new ImageLoader();
    }

}
