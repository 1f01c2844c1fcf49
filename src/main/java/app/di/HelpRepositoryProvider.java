/*
 * Builds the help repository singleton: it wraps the SharedPreferences resolved from the scope in
 * HelpSliderSourceImpl and hands that source to HelpRepositoryImpl. The SharedPreferences type is
 * what SharedPreferencesProvider produces, opened from the APP_SETTING file.
 */
package app.di;

import android.content.SharedPreferences;

import app.api.HelpSliderSourceImpl;
import app.repo.coroutines.HelpRepositoryImpl;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class HelpRepositoryProvider extends Lambda implements Function2 {
   public static final HelpRepositoryProvider INSTANCE = new HelpRepositoryProvider();

   public HelpRepositoryProvider() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // The preferences lookup runs when the repository is first resolved; because this definition
      // is a singleton, it does not run again after that.
      return
         new HelpRepositoryImpl(new HelpSliderSourceImpl((SharedPreferences) scope.get(Reflection.getOrCreateKotlinClass(SharedPreferences.class), null, null)));
      }
}
