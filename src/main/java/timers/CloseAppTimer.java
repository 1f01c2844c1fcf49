package timers;

import android.os.CountDownTimer;

import com.ixvilin.sanjab.feature.main.MainActivity;

/**
 * The press-twice window on the home tab: a second back press within two seconds closes the app;
 * when the time runs out, a back press starts over.
 */
public final class CloseAppTimer extends CountDownTimer {
    public final MainActivity activity;

    public CloseAppTimer(MainActivity activity) {
        super(2000L, 2000L);
        this.activity = activity;
    }

    @Override
    public void onFinish() {
        this.activity.setExitPending(false);
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
