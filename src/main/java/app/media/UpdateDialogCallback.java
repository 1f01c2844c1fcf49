/*
 * Receives the update dialog's answer. True opens the AppVersion url. False calls finishAffinity
 * when the update is forced, or continues past the splash with navigateNext when it is optional.
 * CheckUpdateObserver sets the force flag from its version comparison.
 */
package app.media;

import com.ixvilin.sanjab.feature.splash.SplashActivity;

import app.model.AppVersion;
import app.ui.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class UpdateDialogCallback extends Lambda implements Function1 {
   public final AppVersion updateInfo;
   public final SplashActivity activity;
   public final boolean forceUpdate;

   public UpdateDialogCallback(AppVersion updateInfo, SplashActivity activity, boolean forceUpdate) {
      super(1);
      this.updateInfo = updateInfo;
      this.activity = activity;
      this.forceUpdate = forceUpdate;
   }

   @Override
   public final Object invoke(Object value) {
      boolean accepted = ((Boolean)value).booleanValue();
      if (accepted) {
         // After the url is opened the splash stays where it is; navigation happens only when the
         // user declines.
         String url = this.updateInfo.url;
         ViewUtilsKt.openUrl(this.activity, url);
      } else if (!accepted) {
         if (this.forceUpdate) {
            this.activity.finishAffinity();
         } else if (!this.forceUpdate) {
            SplashActivity splashActivity = this.activity;
            splashActivity.navigateNext();
         }
      }

      return Unit.INSTANCE;
   }
}
