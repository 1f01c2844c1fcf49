/*
 * Creates a new BookmarksViewModel each time Koin resolves it and passes in the VideoRepository
 * from the same scope. That repository is registered as a singleton, so every bookmarks view model
 * shares one instance.
 */
package app.di;

import com.ixvilin.sanjab.feature.bookmarks.BookmarksViewModel;

import app.repo.coroutines.VideoRepository;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

public final class BookmarksViewModelFactory extends Lambda implements Function2 {
   public static final BookmarksViewModelFactory INSTANCE = new BookmarksViewModelFactory();

   /**
    * Arity 2 matches the scope and parameter holder arguments of invoke.
    */
   public BookmarksViewModelFactory() {
      super(2);
   }

   @Override
   public final Object invoke(Object scopeArg, Object parametersArg) {
      Scope scope = (Scope) scopeArg;
      ParametersHolder parameters = (ParametersHolder) parametersArg;
      Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
      Intrinsics.checkNotNullParameter(parameters, "it");
      // Injection parameters are not read, and the lookup fails if no VideoRepository definition
      // is loaded.
      return new BookmarksViewModel((VideoRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoRepository.class), null, null));
   }
}
