/*
 * Handles the login response. It first re-enables the code keyboard and hides the verify spinner
 * that VerifyCodeHandler set up before the request. A null response shows an internet error. A
 * success stores the user, posts "LOGIN_SUCCESS" on the EventBus and moves on. Any other result
 * clears the saved user id and mobile number and shows the server's first message.
 */
package app.media;

import android.view.View;
import android.widget.ProgressBar;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.splash.SplashActivity;
import com.ixvilin.sanjab.feature.splash.SplashViewModel;
import com.ixvilin.sanjab.view.BaseVerifyKeyboard;

import app.base.ApiMessage;
import app.base.BaseApiModel;
import store.ProfileStore;
import app.model.UserModel;
import app.ui.ApiResponses;
import app.ui.AppPrefs;
import kotlin.Unit;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import org.greenrobot.eventbus.EventBus;

public final class LoginResultObserver extends Lambda implements Function1 {
   public final SplashActivity activity;

   public LoginResultObserver(SplashActivity activity) {
      super(1);
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      BaseApiModel response = (BaseApiModel)result;
      ((BaseVerifyKeyboard)this.activity.findCachedView(R.id.verifyKeyboard)).setEnable(true);
      ProgressBar loading = (ProgressBar)this.activity.findCachedView(R.id.pbVerifyLoading);
      loading.setVisibility(View.INVISIBLE);
      if (response == null) {
         SplashActivity splashActivity = this.activity;
         splashActivity.showMessage(0, splashActivity.getString(R.string.internetError));
      } else {
         List messages = response.getMessages();
         if (ApiResponses.ApiResponseChecker.isSuccessful(messages)) {
            SplashViewModel viewModel = this.activity.getViewModel();
            ProfileStore store = viewModel.database.getDao();
            // Only one stored profile is consulted. On an update the new model takes the saved
            // localId, so the existing row is overwritten instead of a second row being added. A
            // null extra skips the write but still goes on to the event and navigation.
            UserModel saved = store.get();
            // insert the user on first login, otherwise overwrite the stored row
            if (saved == null) {
               UserModel user = (UserModel)response.getExtra();
               if (user != null) {
                  store.insert(user);
               }
            } else {
               UserModel user = (UserModel)response.getExtra();
               if (user != null) {
                  user.localId = saved.localId;
                  store.update(user);
               }
            }
            EventBus.getDefault().post("LOGIN_SUCCESS");
            this.activity.navigateNext();
         } else {
            // Blanking both keys undoes what VerifySuccessObserver stored after a successful code
            // check.
            AppPrefs.putString("CURRENT_USER_ID", "");
            AppPrefs.putString("SHP_CURRENT_MOBILE_NUMBER", "");
            this.activity.showMessage(0, ((ApiMessage)response.getMessages().get(0)).getDescription());
         }
      }

      return Unit.INSTANCE;
   }
}
