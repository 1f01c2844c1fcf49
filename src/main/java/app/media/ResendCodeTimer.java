/*
 * Counts down one minute in one-second ticks for the resend-code label. Each tick writes the
 * remaining minutes and seconds in grey. On finish the countdown is replaced by the resend text in
 * the primary colour. SubmitResultObserver starts the timer through the activity's resendCodeTimer
 * field after an OTP request succeeds.
 */
package app.media;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.splash.SplashActivity;

import app.ui.ViewUtilsKt;
import kotlin.Triple;

public final class ResendCodeTimer extends CountDownTimer {
   public final SplashActivity activity;

   public ResendCodeTimer(SplashActivity activity) {
      super(60000L, 1000L);
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      ((TextView)this.activity.findCachedView(R.id.tvTime)).setText(this.activity.getString(R.string.resent_code));
      ((TextView)this.activity.findCachedView(R.id.tvTime)).setTextColor(this.activity.getResources().getColor(R.color.primary));
      // The activity's stored timer is cancelled once the countdown ends; when the field is null
      // the call is skipped.
      CountDownTimer timer = this.activity.resendCodeTimer;
      if (timer != null) {
         timer.cancel();
      }

   }

   @Override
   public void onTick(long millisUntilFinished) {
      // splitDuration returns hours, minutes and seconds as strings; minutes:seconds are shown.
      Triple time = ViewUtilsKt.splitDuration(millisUntilFinished);
      SplashActivity splashActivity = this.activity;
      String minutes = (String)time.getSecond();
      String seconds = (String)time.getThird();
      ((TextView)splashActivity.findCachedView(R.id.tvTime)).setText(minutes + ":" + seconds);
      ((TextView)splashActivity.findCachedView(R.id.tvTime)).setTextColor(splashActivity.getResources().getColor(R.color.gray_4));
   }
}
