/*
 * Koin definition lambda that hands the container the TagApi proxy built in ApiClient's static
 * block; ApiServiceModule registers it as the TagApi singleton.
 */
package app.di;

import api.TagApi;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Singleton provider for TagApi.
 */
public final class CategoryServiceProvider extends Lambda<TagApi> implements Function2<Scope, ParametersHolder, TagApi> {

    public static final CategoryServiceProvider INSTANCE = new CategoryServiceProvider();

    public CategoryServiceProvider() {
        super(2);
    }

    @Override
    public TagApi invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$single");
        Intrinsics.checkNotNullParameter(it, "it");
        // Reading this field triggers ApiClient's static initialisation if it has not run yet.
        return ApiClient.categoryService;
    }

}
