/*
 * Koin view-model definition that builds a CategoryViewModel by resolving a CategoryRepository by
 * type from the calling scope and passing it to the constructor; caller parameters are not read.
 */
package app.di;

import com.ixvilin.sanjab.feature.category.CategoryViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repo.coroutines.CategoryRepository;

public final class CategoryViewModelFactory extends Lambda<CategoryViewModel> implements Function2<Scope, ParametersHolder, CategoryViewModel> {

    public static final CategoryViewModelFactory INSTANCE = new CategoryViewModelFactory();

    public CategoryViewModelFactory() {
        super(2);
    }

    @Override
    public CategoryViewModel invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // With a null qualifier and null parameters, scope.get throws if no CategoryRepository
        // definition is registered, so a missing binding surfaces only when the view model is
        // created.
        return new CategoryViewModel((CategoryRepository) scope.get(Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, null));
    }

}
