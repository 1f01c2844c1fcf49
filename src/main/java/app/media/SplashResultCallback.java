/*
 * Rx observer for the profile request that VerifySuccessObserver starts. A success posts the
 * response to the view model's tokenResult, and an error posts null there, so observers get a
 * value in both cases and must treat null as failure.
 */
package app.media;

import com.ixvilin.sanjab.feature.splash.SplashViewModel;

import app.base.BaseApiModel;
import app.base.BaseErrorObserver;
import io.reactivex.disposables.CompositeDisposable;

public final class SplashResultCallback extends BaseErrorObserver {
   public final SplashViewModel viewModel;

   @Override
   public void onError(Throwable e) {
      this.viewModel.tokenResult.setValue(null);
   }

   @Override
   public void onSuccess(Object result) {
      BaseApiModel response = (BaseApiModel)result;
      this.viewModel.tokenResult.setValue(response);
   }

   public SplashResultCallback(SplashViewModel viewModel, CompositeDisposable disposables) {
      super(disposables);
      this.viewModel = viewModel;
   }
}
