/*
 * One click listener class serves several splash views, and the type fixed at construction chooses
 * the action. Type 0 hides the keyboard and checks the typed mobile number; if the number passes,
 * it starts the button spinner and asks the view model for an OTP, whose answer
 * SubmitResultObserver handles. Type 1 opens the privacy policy dialog, and any other type runs
 * the update check again.
 */
package app.media;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.github.razir.progressbutton.DrawableButtonExtensionsKt;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.splash.SplashActivity;

import app.ui.ViewUtilsKt;
import app.ui.privacy.PrivacyPolicyDialog;

public final class SplashClickListener implements View.OnClickListener {
   public final int type;
   public final SplashActivity activity;

   public SplashClickListener(SplashActivity activity, int type) {
      this.type = type;
      this.activity = activity;
   }

   // 0: submit the mobile number, 1: open the privacy policy, otherwise: retry the update check
   @Override
   public final void onClick(View view) {
      switch (this.type) {
         case 0: {
            ViewUtilsKt.hideKeyboard(this.activity);
            // For example, "09123456789" passes, while "9123456789" (10 characters) and
            // "08123456789" (wrong prefix) both get the wrong-number message.
            String mobile = ((EditText)this.activity.findCachedView(R.id.etMobile)).getText().toString();
            // A number passes only with exactly 11 characters and a leading "09"; a rejected number
            // shows an error without sending any request.
            if (mobile.length() == 11 && mobile.startsWith("09")) {
               Button button = (Button)this.activity.findCachedView(R.id.btnSubmitMobile);
               DrawableButtonExtensionsKt.showProgress(button, ProgressButtonStyler.INSTANCE);
               this.activity.getViewModel().requestOtp(mobile);
            } else {
               this.activity.showMessage(0, this.activity.getString(R.string.mobile_number_is_wrong));
            }
            break;
         }
         case 1:
            new PrivacyPolicyDialog(this.activity).show(this.activity.getSupportFragmentManager(), "PRIVACY_DIALOG");
            break;
         default:
            this.activity.getViewModel().checkForUpdates();
      }

   }
}
