/*
 * Creates a new UserActivitiesViewModel on each resolution, wired to the VideoRepository singleton
 * from the scope; any parameters passed by the caller are not read.
 */
package app.di;

import com.ixvilin.sanjab.feature.useractivities.UserActivitiesViewModel;

import app.repo.coroutines.VideoRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class UserActivitiesViewModelFactory extends Lambda implements Function2 {
   public static final UserActivitiesViewModelFactory INSTANCE = new UserActivitiesViewModelFactory();

   /**
    * Arity 2 for the scope and parameter holder that Koin passes.
    */
   public UserActivitiesViewModelFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Because this is registered as a factory, each request yields a separate view model, even
      // though the repository inside it is shared.
      return new UserActivitiesViewModel((VideoRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoRepository.class), null, null));
   }
}
