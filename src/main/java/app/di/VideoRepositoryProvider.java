/*
 * Builds the VideoRepository singleton from the Android context given to Koin and the VideoApi
 * resolved from the scope; this one instance then reaches every view model that asks for
 * VideoRepository.
 */
package app.di;

import api.VideoApi;
import app.repo.coroutines.VideoRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.android.ext.koin.ModuleExtKt;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class VideoRepositoryProvider extends Lambda implements Function2 {
   public static final VideoRepositoryProvider INSTANCE = new VideoRepositoryProvider();

   public VideoRepositoryProvider() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$single");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // The context is obtained before VideoApi, so a missing Android context fails before
      // VideoApi is resolved.
      return
         new VideoRepository(ModuleExtKt.androidContext(scope), (VideoApi) scope.get(Reflection.getOrCreateKotlinClass(VideoApi.class), null, null));
      }
}
