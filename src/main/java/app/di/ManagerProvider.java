package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import manager.AppManager;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Provider for AppManager, registered by ManagerModule.
 */
public final class ManagerProvider extends Lambda<AppManager> implements Function2<Scope, ParametersHolder, AppManager> {

    public static final ManagerProvider INSTANCE = new ManagerProvider();

    public ManagerProvider() {
        super(2);
    }

    @Override
    public AppManager invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A new instance on each call, but the Singleton kind limits this to one call per Koin
        // container.
        return new AppManager();
    }

}
