/*
 * Supplies the object held in the static ApiClient.videoService field rather than building one.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class VideoServiceProvider extends Lambda implements Function2 {
   public static final VideoServiceProvider INSTANCE = new VideoServiceProvider();

   public VideoServiceProvider() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Nothing is resolved from the scope; the field's current value is returned as is, and the
      // parameter holder is ignored.
      return ApiClient.videoService;
   }
}
