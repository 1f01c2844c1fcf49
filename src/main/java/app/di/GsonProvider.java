/*
 * Koin definition lambda that returns ApiClient's shared Gson instance rather than building a new
 * one.
 */
package app.di;

import com.google.gson.Gson;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class GsonProvider extends Lambda<Gson> implements Function2<Scope, ParametersHolder, Gson> {

    public static final GsonProvider INSTANCE = new GsonProvider();

    public GsonProvider() {
        super(2);
    }

    @Override
    public Gson invoke(Scope scope, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // A first access here loads ApiClient, which builds the whole network stack, not only
        // Gson.
        return ApiClient.gson;
    }

}
