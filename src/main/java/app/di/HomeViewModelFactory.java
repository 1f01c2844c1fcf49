/*
 * Creates a new HomeViewModel on each resolution and passes it the HomeRepository singleton from
 * the scope, so every home view model reads through the same repository instance.
 */
package app.di;

import com.ixvilin.sanjab.feature.home.HomeViewModel;

import app.repo.coroutines.HomeRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HomeViewModelFactory extends Lambda implements Function2 {
   public static final HomeViewModelFactory INSTANCE = new HomeViewModelFactory();

   public HomeViewModelFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // This lookup needs the repository definitions of SingletonModules.singletonModule to be
      // loaded alongside the view model module; otherwise resolution fails.
      return new HomeViewModel((HomeRepository) scope.get(Reflection.getOrCreateKotlinClass(HomeRepository.class), null, null));
   }
}
