/*
 * Runs a one-minute countdown for resending the verification code. On each tick it shows the
 * remaining minutes and seconds in tvTime in gray. When time runs out it replaces that text with
 * the resend prompt in the primary colour and cancels the activity's timer.
 */
package app.login.handlers;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.login.LoginActivity;

import app.ui.ViewUtilsKt;

public final class ResendCodeTimer extends CountDownTimer {
    public final LoginActivity activity;

    public ResendCodeTimer(LoginActivity loginActivity) {
        // 60000 ms total with a 1000 ms interval gives about one onTick per second for a minute.
        super(60000L, 1000L);
        this.activity = loginActivity;
    }

    @Override
    public final void onFinish() {
        ((TextView) this.activity.findCachedView(R.id.tvTime)).setText(this.activity.getString(R.string.resent_code));
        ((TextView) this.activity.findCachedView(R.id.tvTime)).setTextColor(this.activity.getResources().getColor(R.color.primary));
        // Cancels whatever timer the activity currently holds, and is skipped when none is set.
        CountDownTimer timer = this.activity.countDownTimer;
        if (timer != null) {
            timer.cancel();
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Only the second and third parts of the Triple are used, as minutes and seconds; the
        // first is ignored.
        kotlin.Triple parts = ViewUtilsKt.splitDuration(millisUntilFinished);
        String minutes = (String) parts.getSecond();
        String seconds = (String) parts.getThird();
        LoginActivity.Companion companion = LoginActivity.Companion;
        ((TextView) this.activity.findCachedView(R.id.tvTime)).setText(minutes + ':' + seconds);
        ((TextView) this.activity.findCachedView(R.id.tvTime)).setTextColor(this.activity.getResources().getColor(R.color.gray_4));
    }
}
