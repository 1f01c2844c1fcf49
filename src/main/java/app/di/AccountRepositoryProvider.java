/*
 * Builds the account repository for a singleton definition: when Koin calls invoke with the
 * resolving scope, it fetches UserApi from that scope, wraps it in AccountApiImpl and returns an
 * AccountRepositoryImpl around that source.
 */
package app.di;

import api.UserApi;
import app.api.AccountApiImpl;
import app.repo.coroutines.AccountRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class AccountRepositoryProvider extends Lambda implements Function2 {
   public static final AccountRepositoryProvider INSTANCE = new AccountRepositoryProvider();

   /**
    * Arity 2 matches the scope and parameter holder that Koin passes to invoke.
    */
   public AccountRepositoryProvider() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      // Each check throws if Koin passes null, so no lookup runs in that case.
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      return new AccountRepositoryImpl(new AccountApiImpl((UserApi) scope.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null)));
   }
}
