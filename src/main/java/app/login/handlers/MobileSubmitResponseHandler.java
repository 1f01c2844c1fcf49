package app.login.handlers;

import android.os.CountDownTimer;
import android.widget.Button;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.navigation.i0_2;

import app.base.ApiMessage;
import app.base.BaseApiModel;
import app.model.RegisterModel;
import app.ui.ApiResponses;
import app.ui.ViewUtilsKt;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.login.LoginActivity;
import com.ixvilin.sanjab.feature.login.LoginViewModel;

import tf.l_2;

public final class MobileSubmitResponseHandler extends uf.k implements l_2 {
    public final LoginActivity activity;

    public MobileSubmitResponseHandler(LoginActivity loginActivity) {
        super(1);
        this.activity = loginActivity;
    }

    @Override
    public final Object b(Object o) {
        BaseApiModel baseApiModel2 = (BaseApiModel) o;
        Button button = (Button) this.activity.findViewCached(R.id.btnSubmitMobile);
        // The submit label is restored before branching, so every outcome, including null, gets
        // it.
        i0_2.c(button, this.activity.getString(R.string.submit));
        if (baseApiModel2 == null) {
            String string = this.activity.getString(R.string.internetError);
            // A null response only shows a toast; the layout does not advance.
            ViewUtilsKt.showToast(string);
        } else if (ApiResponses.ApiResponseChecker.isSuccessful(baseApiModel2.getMessages())) {
            RegisterModel extra = (RegisterModel) baseApiModel2.getExtra();
            // Keeps the number on the view model for the later login call. A null extra leaves the
            // previous number in place.
            if (extra != null) {
                LoginActivity loginActivity = this.activity;
                LoginViewModel model = loginActivity.getViewModel();
                String number = extra.getMobileNumber();
                model.mobileNumber = number;
                loginActivity.getViewModel();
            }
            CountDownTimer timer = this.activity.countDownTimer;
            // The timer may be null. When present, the resend countdown starts before the layout
            // transition.
            if (timer != null) {
                timer.start();
            }
            ((MotionLayout) this.activity.findViewCached(R.id.mlLogin)).G();
        } else {
            Button button2 = (Button) this.activity.findViewCached(R.id.btnSubmitMobile);
            i0_2.c(button2, this.activity.getString(R.string.submit));
            // Shows the first message, so a rejected response must carry at least one.
            ViewUtilsKt.showToast(((ApiMessage) baseApiModel2.getMessages().get(0)).getDescription());
        }
        return if_.l_2.a;
    }
}
