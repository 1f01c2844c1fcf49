/*
 * Creates a SplashViewModel on each resolution from three scope lookups: the UserRepository and
 * AccountRepository singletons and the RoomAppDatabase. The splash view model therefore shares
 * repository instances with the rest of the app.
 */
package app.di;

import com.ixvilin.sanjab.data.database.RoomAppDatabase;
import com.ixvilin.sanjab.feature.splash.SplashViewModel;

import app.repo.coroutines.AccountRepository;
import app.repo.coroutines.UserRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SplashViewModelFactory extends Lambda implements Function2 {
   public static final SplashViewModelFactory INSTANCE = new SplashViewModelFactory();

   public SplashViewModelFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Lookups run in argument order: user repository, then database, then account repository.
      // The first lookup that has no definition stops construction, and the constructor expects
      // exactly this order.
      return
         new SplashViewModel(
            (UserRepository) scope.get(Reflection.getOrCreateKotlinClass(UserRepository.class), null, null),
            (RoomAppDatabase) scope.get(Reflection.getOrCreateKotlinClass(RoomAppDatabase.class), null, null),
            (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null)
         );
      }
}
