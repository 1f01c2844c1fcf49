/*
 * Builds the CategoryRepository singleton from the Android context Koin was started with and the
 * TagApi resolved from the calling scope; the repository class is constructed directly, not
 * through an implementation class.
 */
package app.di;

import api.TagApi;
import app.repo.coroutines.CategoryRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CategoryRepositoryProvider extends Lambda implements Function2 {
   public static final CategoryRepositoryProvider INSTANCE = new CategoryRepositoryProvider();

   public CategoryRepositoryProvider() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // androidContext works only if a context was given to Koin at startup, and it is read before
      // TagApi is looked up, so a missing context fails first.
      return new CategoryRepository(ModuleExtKt.androidContext(scope), (TagApi) scope.get(Reflection.getOrCreateKotlinClass(TagApi.class), null, null));
   }
}
