/*
 * Called by the code input with a completion flag and the entered text. Once the code is complete,
 * it locks the keyboard, shows the verify spinner and sends verifyActivation with: the id from
 * currentMobile, the code, the stored device id, the SDK level as a string, and the stored FCM
 * token. VerifySuccessObserver resets the keyboard and spinner on a failed check, and
 * LoginResultObserver resets them once the login result arrives.
 */
package app.media;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.splash.SplashActivity;
import com.ixvilin.sanjab.feature.splash.SplashViewModel;
import com.ixvilin.sanjab.view.BaseVerifyKeyboard;

import app.ui.AppPrefs;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class VerifyCodeHandler extends Lambda implements Function2 {
   public final SplashActivity activity;

   public VerifyCodeHandler(SplashActivity activity) {
      super(2);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object first, Object second) {
      boolean completed = ((Boolean)first).booleanValue();
      String text = (String)second;
      // Calls with completed false do nothing, so partial entries never reach the server.
      if (completed) {
         ((BaseVerifyKeyboard)this.activity.findCachedView(R.id.verifyKeyboard)).setEnable(false);
         ProgressBar loading = (ProgressBar)this.activity.findCachedView(R.id.pbVerifyLoading);
         loading.setVisibility(View.VISIBLE);
         SplashViewModel viewModel = this.activity.getViewModel();
         String userId = this.activity.getViewModel().currentMobile;
         SharedPreferences prefs = AppPrefs.prefs;
         String deviceId = prefs.getString("DEVICE_ID", "");
         String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
         String fcmToken = prefs.getString("FCM_TOKEN", "");
         viewModel.verifyActivation(userId, text, deviceId, sdkVersion, fcmToken);
      }

      return Unit.INSTANCE;
   }
}
