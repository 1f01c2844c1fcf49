/*
 * Handles the activation-check answer. On success it saves the current user id and the typed
 * mobile number in preferences, then requests the profile through the view model's schedulers and
 * subscribes SplashResultCallback, which posts the outcome to tokenResult. On failure it hides the
 * spinner, re-enables the keyboard that VerifyCodeHandler locked, and shows the server's first
 * message.
 */
package app.media;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.splash.SplashActivity;
import com.ixvilin.sanjab.feature.splash.SplashViewModel;
import com.ixvilin.sanjab.view.BaseVerifyKeyboard;

import app.base.ApiMessage;
import app.base.BaseApiModel;
import app.ui.ApiResponses;
import app.ui.AppPrefs;
import app.ui.ViewUtilsKt;
import kotlin.Unit;
import java.util.List;
import io.reactivex.Single;
import kotlin.jvm.functions.Function1;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Lambda;

public final class VerifySuccessObserver extends Lambda implements Function1 {
   public final SplashActivity activity;

   public VerifySuccessObserver(SplashActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      BaseApiModel response = (BaseApiModel)result;
      List messages = response.getMessages();
      if (ApiResponses.ApiResponseChecker.isSuccessful(messages)) {
         // The saved id is the one SubmitResultObserver took from the register response, while the
         // mobile number is read again from the input field.
         String userId = this.activity.getViewModel().currentMobile;
         AppPrefs.putString("CURRENT_USER_ID", userId);
         AppPrefs.putString("SHP_CURRENT_MOBILE_NUMBER", ((EditText)this.activity.findCachedView(R.id.etMobile)).getText().toString());
         SplashViewModel viewModel = this.activity.getViewModel();
         Single profileRequest = ViewUtilsKt.applySchedulers(viewModel.repository.getProfile());
         CompositeDisposable compositeDisposable = viewModel.compositeDisposable;
         // SplashResultCallback's constructor hands the view model's CompositeDisposable to its
         // base class for this subscription.
         profileRequest.subscribe(new SplashResultCallback(viewModel, compositeDisposable));
      } else {
         ProgressBar loading = (ProgressBar)this.activity.findCachedView(R.id.pbVerifyLoading);
         loading.setVisibility(View.INVISIBLE);
         ((BaseVerifyKeyboard)this.activity.findCachedView(R.id.verifyKeyboard)).setEnable(true);
         this.activity.showMessage(0, ((ApiMessage)response.getMessages().get(0)).getDescription());
      }

      return Unit.INSTANCE;
   }
}
