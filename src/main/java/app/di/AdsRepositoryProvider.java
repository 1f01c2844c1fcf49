package app.di;

import api.UserApi;
import app.api.AdsApiImpl;
import app.repo.coroutines.AdsRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

/**
 * Builds AdsRepositoryImpl over AdsApiImpl using the UserApi from the scope. This is the same
 * type the user and account repositories depend on, and the lookup fails if it is unresolvable.
 */
public final class AdsRepositoryProvider extends Lambda implements Function2 {
   public static final AdsRepositoryProvider INSTANCE = new AdsRepositoryProvider();

   public AdsRepositoryProvider() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      return new AdsRepositoryImpl(new AdsApiImpl((UserApi) scope.get(Reflection.getOrCreateKotlinClass(UserApi.class), null, null)));
   }
}
