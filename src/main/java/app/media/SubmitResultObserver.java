/*
 * Handles the OTP request response for the entered mobile number, removing the submit button's
 * spinner first for every outcome. A null response shows an internet error toast, and a failed
 * message list toasts the server's first message. A success with a RegisterModel stores its id as
 * currentMobile, starts the resend countdown and runs the login MotionLayout to its end state.
 */
package app.media;

import android.os.CountDownTimer;
import android.widget.Button;

import androidx.constraintlayout.motion.widget.MotionLayout;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.splash.SplashActivity;
import com.ixvilin.sanjab.feature.splash.SplashViewModel;

import app.base.ApiMessage;
import app.base.BaseApiModel;
import app.model.RegisterModel;
import app.ui.ApiResponses;
import app.ui.ViewUtilsKt;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SubmitResultObserver extends Lambda implements Function1 {
   public final SplashActivity activity;

   public SubmitResultObserver(SplashActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      BaseApiModel response = (BaseApiModel)result;
      Button submit = (Button)this.activity.findCachedView(R.id.btnSubmitMobile);
      DrawableButtonExtensionsKt.hideProgress(submit, this.activity.getString(R.string.submit));
      if (response == null) {
         String message = this.activity.getString(R.string.internetError);
         ViewUtilsKt.showToast(message);
      } else {
         List messages = response.getMessages();
         if (ApiResponses.ApiResponseChecker.isSuccessful(messages)) {
            RegisterModel register = (RegisterModel)response.getExtra();
            Unit handled;
            if (register != null) {
               SplashActivity splashActivity = this.activity;
               SplashViewModel viewModel = splashActivity.getViewModel();
               String id = register.getId();
               // VerifyCodeHandler later reads currentMobile as the user id for verifyActivation,
               // and VerifySuccessObserver saves it as CURRENT_USER_ID, so it must be set before
               // the code can be checked.
               viewModel.currentMobile = id;
               // A null timer only skips the countdown; the transition still runs.
               CountDownTimer timer = splashActivity.resendCodeTimer;
               if (timer != null) {
                  timer.start();
               }

               ((MotionLayout)splashActivity.findCachedView(R.id.mlLogin)).transitionToEnd();
               handled = Unit.INSTANCE;
            } else {
               handled = null;
            }

            // A success without a RegisterModel extra is treated as a server error and the layout
            // does not advance; the repeated hideProgress restores the button label once more.
            if (handled == null) {
               SplashActivity splashActivity = this.activity;
               Button button = (Button)splashActivity.findCachedView(R.id.btnSubmitMobile);
               DrawableButtonExtensionsKt.hideProgress(button, splashActivity.getString(R.string.submit));
               String message = splashActivity.getString(R.string.server_error);
               ViewUtilsKt.showToast(message);
            }
         } else {
            Button button = (Button)this.activity.findCachedView(R.id.btnSubmitMobile);
            DrawableButtonExtensionsKt.hideProgress(button, this.activity.getString(R.string.submit));
            ViewUtilsKt.showToast(((ApiMessage)response.getMessages().get(0)).getDescription());
         }
      }

      return Unit.INSTANCE;
   }
}
