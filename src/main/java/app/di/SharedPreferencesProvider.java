/*
 * Supplies SharedPreferences by opening the APP_SETTING preferences file through the Android
 * context that Koin was started with.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class SharedPreferencesProvider extends Lambda implements Function2 {
   public static final SharedPreferencesProvider INSTANCE = new SharedPreferencesProvider();

   public SharedPreferencesProvider() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Mode 0 is Context.MODE_PRIVATE. The same name maps to the same file, so repeated calls
      // reach the same stored settings.
      return ModuleExtKt.androidContext(scope).getSharedPreferences("APP_SETTING", 0);
   }
}
