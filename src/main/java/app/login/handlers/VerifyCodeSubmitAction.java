/*
 * Receives a done flag and the entered code from the verify keyboard. Only when done is true does
 * it disable the keyboard, show the spinner and call viewModel.login. The login call gets the
 * mobile number, the code, the stored device id, the SDK level as text and the stored FCM token. A
 * false flag returns without side effects.
 */
package app.login.handlers;

import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;
import android.widget.ProgressBar;

import app.ui.AppPrefs;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.login.LoginActivity;
import com.ixvilin.sanjab.feature.login.LoginViewModel;
import com.ixvilin.sanjab.view.BaseVerifyKeyboard;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

public final class VerifyCodeSubmitAction extends kotlin.jvm.internal.Lambda implements Function2 {
    public final LoginActivity activity;

    public VerifyCodeSubmitAction(LoginActivity loginActivity) {
        super(2);
        this.activity = loginActivity;
    }

    @Override
    public final Object invoke(Object done, Object text) {
        boolean isDone = (Boolean) done;
        String code = (String) text;
        if (isDone) {
            BaseVerifyKeyboard baseVerifyKeyboard = (BaseVerifyKeyboard) this.activity.findCachedView(R.id.verifyKeyboard);
            baseVerifyKeyboard.setEnable(false);
            ProgressBar progressBar = (ProgressBar) this.activity.findCachedView(R.id.pbVerifyLoading);
            progressBar.setVisibility(View.VISIBLE);
            LoginViewModel viewModel = this.activity.getViewModel();
            String mobileNumber = this.activity.getViewModel().mobileNumber;
            SharedPreferences prefs = AppPrefs.prefs;
            // A missing key yields the "" default, so checkNotNull passes for absent keys.
            String deviceId = prefs.getString("DEVICE_ID", "");
            kotlin.jvm.internal.Intrinsics.checkNotNull(deviceId);
            // For example, SDK_INT 33 is sent as "33".
            String sdkVersion = String.valueOf(Build.VERSION.SDK_INT);
            // DispatchingCallback.onComplete writes this key. If the token fetch failed or has not
            // finished, "" is sent.
            String fcmToken = prefs.getString("FCM_TOKEN", "");
            kotlin.jvm.internal.Intrinsics.checkNotNull(fcmToken);
            viewModel.login(mobileNumber, code, deviceId, sdkVersion, fcmToken);
        }
        return Unit.INSTANCE;
    }
}
