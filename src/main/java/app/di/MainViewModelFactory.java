/*
 * Creates a new MainViewModel on each resolution with the RoomAppDatabase from the calling scope;
 * no repository is involved, and injection parameters are ignored.
 */
package app.di;

import com.ixvilin.sanjab.data.database.RoomAppDatabase;
import com.ixvilin.sanjab.feature.main.MainViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class MainViewModelFactory extends Lambda implements Function2 {
   public static final MainViewModelFactory INSTANCE = new MainViewModelFactory();

   public MainViewModelFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // RoomAppDatabase is not among the types that the repository or view model modules register,
      // so another loaded module must provide it or this lookup fails.
      return new MainViewModel((RoomAppDatabase) scope.get(Reflection.getOrCreateKotlinClass(RoomAppDatabase.class), null, null));
   }
}
