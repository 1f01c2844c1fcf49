/*
 * Runs one of LoginActivity's two clicks, chosen by type. It either checks and submits the typed
 * mobile number or opens the privacy policy dialog.
 */
package handlers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.github.razir.progressbutton.DrawableButtonExtensionsKt;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.login.LoginActivity;

import app.media.ProgressButtonStyler;
import app.ui.ViewUtilsKt;
import app.ui.privacy.PrivacyPolicyDialog;

/** LoginActivity's clicks, as SplashClickListener does them for the splash login panel. */
public final class LoginClickHandler implements View.OnClickListener {
   public final LoginActivity activity;
   public final int type;

   public LoginClickHandler(LoginActivity activity, int type) {
      this.activity = activity;
      this.type = type;
   }

   // 0: submit the mobile number, 1: open the privacy policy
   @Override
   public final void onClick(View view) {
      if (this.type == 0) {
         // The keyboard is hidden on every submit, whether or not the number passes.
         ViewUtilsKt.hideKeyboard(this.activity);
         String mobile = ((EditText) this.activity.findCachedView(R.id.etMobile)).getText().toString();
         // For example, "09123456789" (11 characters starting with "09") is sent. "9123456789" (10
         // characters) or "08123456789" shows the error message instead.
         if (mobile.length() == 11 && mobile.startsWith("09")) {
            DrawableButtonExtensionsKt.showProgress((Button) this.activity.findCachedView(R.id.btnSubmitMobile), ProgressButtonStyler.INSTANCE);
            this.activity.getViewModel().requestOtp(mobile);
         } else {
            this.activity.showMessage(0, this.activity.getString(R.string.mobile_number_is_wrong));
         }
      } else {
         // The tag names this dialog in the fragment manager.
         new PrivacyPolicyDialog(this.activity).show(this.activity.getSupportFragmentManager(), "PRIVACY_DIALOG");
      }
   }
}
