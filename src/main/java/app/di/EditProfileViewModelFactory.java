/*
 * Creates an EditProfileViewModel on each resolution and gives it the RoomAppDatabase and the
 * AccountRepository resolved from the calling scope; the account repository is the singleton that
 * AccountRepositoryProvider builds.
 */
package app.di;

import com.ixvilin.sanjab.data.database.RoomAppDatabase;
import com.ixvilin.sanjab.feature.edit_profile.EditProfileViewModel;

import app.repo.coroutines.AccountRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class EditProfileViewModelFactory extends Lambda implements Function2 {
   public static final EditProfileViewModelFactory INSTANCE = new EditProfileViewModelFactory();

   public EditProfileViewModelFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Arguments are resolved left to right, so the database lookup runs, and can fail, before
      // the account repository is touched; the constructor expects them in this order.
      return new EditProfileViewModel(
         (RoomAppDatabase) scope.get(Reflection.getOrCreateKotlinClass(RoomAppDatabase.class), null, null),
         (AccountRepository) scope.get(Reflection.getOrCreateKotlinClass(AccountRepository.class), null, null));
   }
}
