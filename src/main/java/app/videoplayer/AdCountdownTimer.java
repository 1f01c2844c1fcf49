/*
 * Counts down a 15-second video ad and writes the remaining whole seconds into the activity's
 * timer text on each one-second tick. When time runs out it hides the ad overlay. Playback resumes
 * and the play/pause icon refreshes only when the API level is 22 or higher, the device is not
 * locked and the activity is resumed. A locked screen or an older API level only hides the
 * overlay. Every view, the player and the flags come from the activity passed in.
 */
package app.videoplayer;

import android.app.KeyguardManager;
import android.os.Build;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;
import com.google.android.exoplayer2.Player;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

public final class AdCountdownTimer extends CountDownTimer {
    public final VideoPlayerActivity activity;

    public AdCountdownTimer(VideoPlayerActivity videoPlayerActivity) {
        // 15000 ms in total with a tick every 1000 ms, so the text counts down about fifteen times
        // before onFinish runs.
        super(15000L, 1000L);
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onFinish() {
        if (Build.VERSION.SDK_INT >= 22) {
            // isDeviceLocked is available only from API 22, which is why the lock check sits
            // inside the version test. An unset keyguardManager throws
            // UninitializedPropertyAccessException instead of falling through to the overlay.
            KeyguardManager keyguardManager = this.activity.keyguardManager;
            if (keyguardManager == null) {
                Intrinsics.throwUninitializedPropertyAccessException("keyguardManager");
                throw null;
            } else if (keyguardManager.isDeviceLocked()) {
                ConstraintLayout adsOverlay = (ConstraintLayout) this.activity._$_findCachedViewById(R.id.videoAds);
                Intrinsics.checkNotNullExpressionValue(adsOverlay, "videoAds");
                adsOverlay.setVisibility(View.GONE);
            } else {
                // player.setPlayWhenReady(true) is called only while the activity is resumed. The overlay hides
                // and the icon refreshes either way.
                if (this.activity.isResumed) {
                    Player player = this.activity.player;
                    if (player != null) {
                        player.setPlayWhenReady(true);
                    }
                }
                ConstraintLayout adsOverlay = (ConstraintLayout) this.activity._$_findCachedViewById(R.id.videoAds);
                Intrinsics.checkNotNullExpressionValue(adsOverlay, "videoAds");
                adsOverlay.setVisibility(View.GONE);
                this.activity.updatePlayPauseIcon();
            }
        } else {
            ConstraintLayout adsOverlay = (ConstraintLayout) this.activity._$_findCachedViewById(R.id.videoAds);
            Intrinsics.checkNotNullExpressionValue(adsOverlay, "videoAds");
            adsOverlay.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // toSeconds truncates rather than rounds, so 14,999 ms shows as 14.
        long seconds = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
        ((TextView) this.activity._$_findCachedViewById(R.id.timerTv)).setText(seconds + " " + this.activity.getString(R.string.seconds));
    }
}
