/*
 * Handles a login reply. On success it saves the view model's mobileNumber as CURRENT_USER_ID and
 * the typed etMobile text as SHP_CURRENT_MOBILE_NUMBER. It then starts the profile request, whose
 * outcome LoginStateCallback posts to loginResult. On failure it hides the spinner, re-enables the
 * verify keyboard and shows the server's first message. The response is read without a null check.
 */
package app.login.handlers;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import app.base.ApiMessage;
import app.base.BaseApiModel;
import app.ui.ApiResponses;
import app.ui.AppPrefs;
import app.ui.ViewUtilsKt;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.login.LoginActivity;
import com.ixvilin.sanjab.feature.login.LoginViewModel;
import com.ixvilin.sanjab.view.BaseVerifyKeyboard;

import kotlin.jvm.functions.Function1;

public final class UserIdSaveHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final LoginActivity activity;

    public UserIdSaveHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object result) {
        BaseApiModel baseApiModel = (BaseApiModel) result;
        if (ApiResponses.ApiResponseChecker.isSuccessful(baseApiModel.getMessages())) {
            LoginActivity loginActivity = this.activity;
            LoginActivity.Companion companion = LoginActivity.Companion;
            String userId = loginActivity.getViewModel().mobileNumber;
            // The stored user id is the id saved by MobileSubmitResponseHandler, not the text in
            // the edit field.
            AppPrefs.putString("CURRENT_USER_ID", userId);
            AppPrefs.putString("SHP_CURRENT_MOBILE_NUMBER", ((EditText) this.activity.findCachedView(R.id.etMobile)).getText().toString());
            LoginViewModel model = this.activity.getViewModel();
            // Subscribing starts the request. Passing the view model's compositeDisposable to
            // LoginStateCallback ties the subscription to the view model's disposables.
            io.reactivex.Single request = ViewUtilsKt.applySchedulers(model.repository.getProfile());
            io.reactivex.disposables.CompositeDisposable compositeDisposable = model.compositeDisposable;
            request.subscribe(new LoginStateCallback(model, compositeDisposable));
        } else {
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(R.id.pbVerifyLoading);
            // Undoes the loading state set by VerifyCodeSubmitAction so the user can enter the
            // code again.
            progressBar.setVisibility(View.INVISIBLE);
            BaseVerifyKeyboard baseVerifyKeyboard = (BaseVerifyKeyboard) this.activity.findCachedView(R.id.verifyKeyboard);
            baseVerifyKeyboard.setEnable(true);
            // get(0) requires at least one message in a failed response.
            this.activity.showMessage(0, ((ApiMessage) baseApiModel.getMessages().get(0)).getDescription());
        }
        return kotlin.Unit.INSTANCE;
    }
}
