package handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.login.LoginActivity;

/** LoginActivity's resend (0, on tvTime) and back (1, on the toolbar) clicks. */
public final class BackClickHandler implements View.OnClickListener {
   public final LoginActivity activity;
   public final int type;

   public BackClickHandler(LoginActivity activity, int type) {
      this.activity = activity;
      this.type = type;
   }

   @Override
   public final void onClick(View view) {
      if (this.type == 0) {
         // As in the splash login: a new code is asked for only once tvTime offers it.
         if (((TextView) this.activity.findCachedView(R.id.tvTime)).getText().toString().equals(this.activity.getString(R.string.resent_code))) {
            this.activity.getViewModel().requestOtp(((EditText) this.activity.findCachedView(R.id.etMobile)).getText().toString());
            this.activity.countDownTimer.start();
         }
      } else {
         this.activity.onBackPressed();
      }
   }
}
