package app.login.handlers;

import android.content.SharedPreferences;
import android.os.Build;
import android.widget.ProgressBar;

import app.ui.AppPrefs;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.login.LoginActivity;
import com.ixvilin.sanjab.feature.login.LoginViewModel;
import com.ixvilin.sanjab.view.BaseVerifyKeyboard;

import if_.l_2;

import tf.p_2;

public final class VerifyCodeSubmitAction extends uf.k implements p_2 {
    public final LoginActivity activity;

    public VerifyCodeSubmitAction(LoginActivity loginActivity) {
        super(2);
        this.activity = loginActivity;
    }

    /**
     * Acts only when done is true; otherwise returns with no side effects.
     */
    @Override
    public final Object p(Object done, Object text) {
        boolean booleanValue = (Boolean) done;
        String code = (String) text;
        if (booleanValue) {
            // The keyboard is disabled and the spinner shown before the request so the code cannot
            // be resubmitted. VerifyCodeResponseHandler re-enables both.
            BaseVerifyKeyboard baseVerifyKeyboard = (BaseVerifyKeyboard) this.activity.findViewCached(R.id.verifyKeyboard);
            baseVerifyKeyboard.setEnable(false);
            ProgressBar progressBar = (ProgressBar) this.activity.findViewCached(R.id.pbVerifyLoading);
            progressBar.setVisibility(0);
            LoginViewModel viewModel = this.activity.getViewModel();
            String mobileNumber = this.activity.getViewModel().mobileNumber;
            SharedPreferences prefs = AppPrefs.prefs;
            // A missing DEVICE_ID or FCM_TOKEN is sent as an empty string, not null.
            String string = prefs.getString("DEVICE_ID", "");
            uf.j_2.c(string);
            String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            String fcmToken = prefs.getString("FCM_TOKEN", "");
            uf.j_2.c(fcmToken);
            viewModel.login(mobileNumber, code, string, sdkVersion, fcmToken);
        }
        return l_2.a;
    }
}
