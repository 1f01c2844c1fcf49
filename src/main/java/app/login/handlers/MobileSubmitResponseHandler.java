/*
 * Handles the reply to the mobile-number submission. In every case it first restores the submit
 * button's label. A null reply gives an internet-error toast. A successful reply records the
 * returned id as the view model's mobileNumber, starts the resend countdown and moves the login
 * motion layout to its end state. Any other reply shows the server's first message.
 */
package app.login.handlers;

import android.os.CountDownTimer;
import android.widget.Button;

import androidx.constraintlayout.motion.widget.MotionLayout;
import com.github.razir.progressbutton.DrawableButtonExtensionsKt;

import app.base.ApiMessage;
import app.base.BaseApiModel;
import app.model.RegisterModel;
import app.ui.ApiResponses;
import app.ui.ViewUtilsKt;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.login.LoginActivity;
import com.ixvilin.sanjab.feature.login.LoginViewModel;

import kotlin.jvm.functions.Function1;

public final class MobileSubmitResponseHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    public final LoginActivity activity;

    public MobileSubmitResponseHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object result) {
        BaseApiModel response = (BaseApiModel) result;
        Button button = (Button) this.activity.findCachedView(R.id.btnSubmitMobile);
        DrawableButtonExtensionsKt.hideProgress(button, this.activity.getString(R.string.submit));
        // A null response means the request itself failed, as opposed to the server rejecting it.
        if (response == null) {
            String message = this.activity.getString(R.string.internetError);
            ViewUtilsKt.showToast(message);
        } else if (ApiResponses.ApiResponseChecker.isSuccessful(response.getMessages())) {
            RegisterModel extra = (RegisterModel) response.getExtra();
            if (extra != null) {
                LoginActivity loginActivity = this.activity;
                LoginViewModel model = loginActivity.getViewModel();
                // This id becomes mobileNumber. VerifyCodeSubmitAction later sends it to login,
                // and UserIdSaveHandler stores it as CURRENT_USER_ID.
                String number = extra.getId();
                model.mobileNumber = number;
                loginActivity.getViewModel();
            }
            // countDownTimer may be unset, and the null check skips the countdown instead of
            // throwing.
            CountDownTimer timer = this.activity.countDownTimer;
            if (timer != null) {
                timer.start();
            }
            ((MotionLayout) this.activity.findCachedView(R.id.mlLogin)).transitionToEnd();
        } else {
            Button submitButton = (Button) this.activity.findCachedView(R.id.btnSubmitMobile);
            DrawableButtonExtensionsKt.hideProgress(submitButton, this.activity.getString(R.string.submit));
            // get(0) requires at least one message and throws on an empty list.
            ViewUtilsKt.showToast(((ApiMessage) response.getMessages().get(0)).getDescription());
        }
        return kotlin.Unit.INSTANCE;
    }
}
