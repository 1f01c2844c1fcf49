package timers;

import android.os.CountDownTimer;

import com.ixvilin.sanjab.feature.main.MainActivity;

/**
 * A timer MainActivity holds and cancels when it pauses; nothing starts it, and it does nothing
 * when it ends.
 */
public final class GenderTimer extends CountDownTimer {
    public final MainActivity activity;

    public GenderTimer(MainActivity activity) {
        super(1000L, 1000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
