package app.di;

import api.HomeApiService;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Singleton provider for HomeApiService.
 */
public final class HomeServiceProvider extends Lambda<HomeApiService> implements Function2<Scope, ParametersHolder, HomeApiService> {

    public static final HomeServiceProvider INSTANCE = new HomeServiceProvider();

    public HomeServiceProvider() {
        super(2);
    }

    @Override
    public HomeApiService invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Returns the proxy built in ApiClient's static initializer, so the first call also builds
        // the network stack.
        return ApiClient.homeService;
    }

}
