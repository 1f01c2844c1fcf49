/*
 * Rx observer that publishes a successful response to the view model's deviceIdResult LiveData. It
 * overrides only onSuccess, so errors get whatever handling BaseErrorObserver provides; the
 * disposables go to that base class.
 */
package app.media;

import com.ixvilin.sanjab.feature.splash.SplashViewModel;

import app.base.BaseApiModel;
import app.base.BaseErrorObserver;
import io.reactivex.disposables.CompositeDisposable;

public final class MobileResultCallback extends BaseErrorObserver {
   public final SplashViewModel viewModel;

   public MobileResultCallback(SplashViewModel viewModel, CompositeDisposable disposables) {
      super(disposables);
      this.viewModel = viewModel;
   }

   @Override
   public void onSuccess(Object result) {
      BaseApiModel response = (BaseApiModel)result;
      this.viewModel.deviceIdResult.setValue(response);
   }
}
