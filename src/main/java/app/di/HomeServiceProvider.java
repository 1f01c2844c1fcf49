/*
 * Koin definition lambda returning ApiClient's HomeApi proxy, which ApiServiceModule registers as
 * the HomeApi singleton.
 */
package app.di;

import api.HomeApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Singleton provider for HomeApi.
 */
public final class HomeServiceProvider extends Lambda<HomeApi> implements Function2<Scope, ParametersHolder, HomeApi> {

    public static final HomeServiceProvider INSTANCE = new HomeServiceProvider();

    public HomeServiceProvider() {
        super(2);
    }

    @Override
    public HomeApi invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // The proxy already carries the cached OkHttp client and the interceptors set up in
        // ApiClient.
        return ApiClient.homeService;
    }

}
