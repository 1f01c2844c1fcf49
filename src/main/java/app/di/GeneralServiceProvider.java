/*
 * Koin definition lambda that returns ApiClient's UserApi proxy; ApiServiceModule registers it, so
 * the container and the static field share one instance.
 */
package app.di;

import api.UserApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Singleton provider for UserApi.
 */
public final class GeneralServiceProvider extends Lambda<UserApi> implements Function2<Scope, ParametersHolder, UserApi> {

    public static final GeneralServiceProvider INSTANCE = new GeneralServiceProvider();

    public GeneralServiceProvider() {
        super(2);
    }

    @Override
    public UserApi invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Reading the field forces ApiClient's static block to run first, including its Koin
        // Context lookup.
        return ApiClient.generalService;
    }

}
