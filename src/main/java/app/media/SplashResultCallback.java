package app.media;

import com.ixvilin.sanjab.feature.splash.SplashViewModel;

import app.base.BaseApiModel;
import app.base.BaseErrorObserver;
import ue.CompositeDisposable;

public final class SplashResultCallback extends BaseErrorObserver {
   public final SplashViewModel viewModel;

   @Override
   public void onError(Throwable e) {
      this.viewModel.tokenResult.j(null);
   }

   @Override
   public void onSuccess(Object t) {
      BaseApiModel response = (BaseApiModel)t;
      this.viewModel.tokenResult.j(response);
   }

   public SplashResultCallback(SplashViewModel viewModel, CompositeDisposable disposables) {
      super(disposables);
      this.viewModel = viewModel;
   }
}
