/*
 * Builds the HomeRepository singleton from the Android context registered with Koin and the
 * HomeApi resolved from the scope; HomeViewModelFactory later receives this one instance.
 */
package app.di;

import api.HomeApi;
import app.repo.coroutines.HomeRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HomeRepositoryProvider extends Lambda implements Function2 {
   public static final HomeRepositoryProvider INSTANCE = new HomeRepositoryProvider();

   public HomeRepositoryProvider() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // The context is fetched before HomeApi, so if Koin started without an Android context, this
      // fails before any HomeApi lookup.
      return
         new HomeRepository(ModuleExtKt.androidContext(scope), (HomeApi) scope.get(Reflection.getOrCreateKotlinClass(HomeApi.class), null, null));
      }
}
