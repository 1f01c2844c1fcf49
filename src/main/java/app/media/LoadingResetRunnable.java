/*
 * Completes an Rx chain by setting the view model's loading flag to false. The type 0 branch and
 * any other type do the same thing, so the type value does not change the outcome.
 */
package app.media;

import com.ixvilin.sanjab.core.base.BaseViewModel;
import com.ixvilin.sanjab.feature.splash.SplashViewModel;

import io.reactivex.functions.Action;

public final class LoadingResetRunnable implements Action {
   public final int type;
   public final SplashViewModel viewModel;

   public LoadingResetRunnable(SplashViewModel viewModel, int type) {
      this.type = type;
      this.viewModel = viewModel;
   }

   @Override
   public final void run() {
      switch (this.type) {
         case 0: {
            BaseViewModel model = this.viewModel;
            model.loading.setValue(Boolean.FALSE);
            return;
         }
         default: {
            BaseViewModel model = this.viewModel;
            model.loading.setValue(Boolean.FALSE);
            return;
         }
      }

   }
}
