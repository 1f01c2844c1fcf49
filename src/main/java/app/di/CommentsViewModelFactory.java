/*
 * Creates a CommentsViewModel on each resolution from two inputs: a Bundle that the caller
 * supplies as an injection parameter and the shared VideoRepository from the scope.
 */
package app.di;

import android.os.Bundle;

import com.ixvilin.sanjab.feature.comment.CommentsViewModel;

import app.repo.coroutines.VideoRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class CommentsViewModelFactory extends Lambda implements Function2 {
   public static final CommentsViewModelFactory INSTANCE = new CommentsViewModelFactory();

   public CommentsViewModelFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
      Intrinsics.checkNotNullParameter(parameters, "<name for destructuring parameter 0>");
      // The first injection parameter carries the screen arguments.
      Bundle argument = (Bundle) parameters.elementAt(0, Reflection.getOrCreateKotlinClass(Bundle.class));
      // The Bundle is read before the repository lookup, so a call that passes no parameters fails
      // before VideoRepository is resolved.
      return
         new CommentsViewModel(argument, (VideoRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoRepository.class), null, null));
      }
}
