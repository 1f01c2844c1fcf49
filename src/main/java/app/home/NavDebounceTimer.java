/*
 * A single 500 ms countdown that clears the home view model's keepBottomNav flag when it finishes,
 * so scrolling can hide the bottom bar again.
 */
package app.home;

import android.os.CountDownTimer;

import com.ixvilin.sanjab.feature.home.HomeFragment;

public final class NavDebounceTimer extends CountDownTimer {
    public final HomeFragment fragment;

    @Override
    public final void onFinish() {
        this.fragment.getHomeViewModel().keepBottomNav = false;
    }

    public NavDebounceTimer(HomeFragment fragment) {
        super(500L, 500L);
        this.fragment = fragment;
    }

    @Override
    public final void onTick(long millisUntilFinished) { }
}
