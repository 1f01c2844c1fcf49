/*
 * Handles the reply to code verification. It first re-enables the verify keyboard and hides the
 * spinner, whatever the outcome. A null reply shows an internet-error message. A successful reply
 * upserts the returned user into the profile store, posts "LOGIN_SUCCESS" on the default EventBus
 * and closes the activity. Any other reply clears the stored user id and mobile number and shows
 * the server's first message.
 */
package app.login.handlers;

import android.view.View;
import android.widget.ProgressBar;

import app.base.ApiMessage;
import app.base.BaseApiModel;
import store.ProfileStore;
import app.model.UserModel;
import app.ui.ApiResponses;
import app.ui.AppPrefs;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.login.LoginActivity;
import com.ixvilin.sanjab.feature.login.LoginViewModel;
import com.ixvilin.sanjab.view.BaseVerifyKeyboard;

import kotlin.jvm.functions.Function1;

public final class VerifyCodeResponseHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final LoginActivity activity;

    public VerifyCodeResponseHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object result) {
        BaseApiModel response = (BaseApiModel) result;
        // This runs before branching so every outcome, including a null response, leaves the
        // keyboard usable.
        BaseVerifyKeyboard baseVerifyKeyboard = (BaseVerifyKeyboard) this.activity.findCachedView(R.id.verifyKeyboard);
        baseVerifyKeyboard.setEnable(true);
        ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(R.id.pbVerifyLoading);
        // View.INVISIBLE keeps the spinner's layout space.
        progressBar.setVisibility(View.INVISIBLE);
        if (response == null) {
            LoginActivity loginActivity = this.activity;
            loginActivity.showMessage(0, loginActivity.getString(R.string.internetError));
        } else if (ApiResponses.ApiResponseChecker.isSuccessful(response.getMessages())) {
            LoginViewModel model = this.activity.getViewModel();
            // A null from get() leads to an insert of the response user. Otherwise the response
            // user is updated, and nothing is written when the response carries no user.
            ProfileStore store = model.database.getDao();
            UserModel saved = store.get();
            if (saved == null) {
                UserModel user = (UserModel) response.getExtra();
                if (user != null) {
                    store.insert(user);
                }
            } else {
                // Keep the stored row's id so the update replaces it
                UserModel user = (UserModel) response.getExtra();
                if (user != null) {
                    user.localId = saved.localId;
                }
                UserModel updated = (UserModel) response.getExtra();
                if (updated != null) {
                    store.update(updated);
                }
            }
            // The event is posted before finish() so subscribers hear of the login as the activity
            // closes.
            org.greenrobot.eventbus.EventBus.getDefault().post("LOGIN_SUCCESS");
            this.activity.finish();
        } else {
            // Resets the keys UserIdSaveHandler writes to empty strings, so a rejected
            // verification leaves no stored user id or number.
            AppPrefs.putString("CURRENT_USER_ID", "");
            AppPrefs.putString("SHP_CURRENT_MOBILE_NUMBER", "");
            // get(0) requires the failed response to carry at least one message.
            this.activity.showMessage(0, ((ApiMessage) response.getMessages().get(0)).getDescription());
        }
        return kotlin.Unit.INSTANCE;
    }
}
