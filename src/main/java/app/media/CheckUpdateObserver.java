/*
 * Reacts to the update-check result on the splash screen. A null response, an unsuccessful message
 * list or a missing AppVersion extra all show the error layout. A usable AppVersion leads to a
 * forced update dialog, an optional one, or straight on through navigateNext. Both dialogs get an
 * UpdateDialogCallback that carries the same AppVersion and a force flag, and that callback
 * handles the user's answer.
 */
package app.media;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.splash.SplashActivity;

import app.base.BaseApiModel;
import app.model.AppVersion;
import app.ui.ApiResponses;
import app.ui.update.UpdateDialog;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CheckUpdateObserver extends Lambda implements Function1 {
   public final SplashActivity activity;

   public CheckUpdateObserver(SplashActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      BaseApiModel response = (BaseApiModel)result;
      if (response == null) {
         View errorLayout = (ConstraintLayout)this.activity.findCachedView(R.id.errorLyt);
         errorLayout.setVisibility(View.VISIBLE);
      } else {
         List messages = response.getMessages();
         if (ApiResponses.ApiResponseChecker.isSuccessful(messages)) {
            AppVersion appVersion = (AppVersion)response.getExtra();
            // handled stays null only when the extra is absent, which sends this case to the same
            // error layout as a failed response.
            Unit handled;
            if (appVersion != null) {
               SplashActivity splashActivity = this.activity;
               // Both conditions test versionCode first. With versionCode 30 and
               // latestForceVersion 25 the dialog is forced, with 30 and 20 it is optional, and
               // with versionCode 23 or lower no dialog appears, whatever latestForceVersion is.
               int latest = appVersion.versionCode;
               // a minimum version above 23 forces the update, otherwise it is optional
               if (23 < latest && 23 < appVersion.latestForceVersion) {
                  new UpdateDialog(splashActivity, appVersion.message, appVersion.title, new UpdateDialogCallback(appVersion, splashActivity, true))
                        .show(splashActivity.getSupportFragmentManager(), "UPDATE_APPLICATION_DIALOG");
               } else if (23 < latest && 23 >= appVersion.latestForceVersion) {
                  new UpdateDialog(splashActivity, appVersion.message, appVersion.title, new UpdateDialogCallback(appVersion, splashActivity, false))
                        .show(splashActivity.getSupportFragmentManager(), "UPDATE_APPLICATION_DIALOG");
               } else {
                  splashActivity.navigateNext();
               }
               handled = Unit.INSTANCE;
            } else {
               handled = null;
            }

            if (handled == null) {
               View errorLayout = (ConstraintLayout)this.activity.findCachedView(R.id.errorLyt);
               errorLayout.setVisibility(View.VISIBLE);
            }
         } else {
            View errorLayout = (ConstraintLayout)this.activity.findCachedView(R.id.errorLyt);
            errorLayout.setVisibility(View.VISIBLE);
         }
      }

      return Unit.INSTANCE;
   }
}
