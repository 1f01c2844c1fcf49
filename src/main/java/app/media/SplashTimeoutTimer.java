/*
 * onTick is empty, so only onFinish does anything: four seconds after start it asks the view model
 * to run the update check.
 */
package app.media;

import android.os.CountDownTimer;

import com.ixvilin.sanjab.feature.splash.SplashActivity;

public final class SplashTimeoutTimer extends CountDownTimer {
   public final SplashActivity activity;

   public SplashTimeoutTimer(SplashActivity activity) {
      super(4000L, 4000L);
      this.activity = activity;
   }

   @Override
   public void onFinish() {
      this.activity.getViewModel().checkForUpdates();
   }

   @Override
   public void onTick(long millisUntilFinished) {
   }
}
