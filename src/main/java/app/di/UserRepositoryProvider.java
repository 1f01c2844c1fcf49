/*
 * Builds the user repository singleton: UserApi is resolved from the scope and wrapped in
 * IntroApiImpl, and that source is handed to UserRepositoryImpl, which SingletonDefinitions
 * registers under UserRepository.
 */
package app.di;

import api.UserApi;
import app.api.IntroApiImpl;
import app.repo.coroutines.UserRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class UserRepositoryProvider extends Lambda implements Function2 {
   public static final UserRepositoryProvider INSTANCE = new UserRepositoryProvider();

   public UserRepositoryProvider() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // UserApi is the same type that the account and ads repositories wrap, so all three draw on
      // whatever definition provides it.
      return
         new UserRepositoryImpl(new IntroApiImpl((UserApi) scope.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null)));
      }
}
