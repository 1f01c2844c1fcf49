/*
 * Handles the skip control on a video ad. A click starts playback on the activity's player, hides
 * the ad overlay, stops the countdown and refreshes the play/pause icon. The activity and the
 * countdown timer are supplied together at construction and held for the listener's lifetime, so
 * the timer that would end the ad is the one stopped here.
 */
package app.videoplayer;

import android.os.CountDownTimer;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;
import com.google.android.exoplayer2.Player;

import kotlin.jvm.internal.Intrinsics;

/**
 * Every mode value runs the same steps: player.setPlayWhenReady(true), hide the ad overlay, cancel the countdown,
 * then refresh the play/pause icon.
 */
public final class AdSkipClickListener implements View.OnClickListener {
    public final VideoPlayerActivity activity;
    /**
     * The countdown running for the same ad. Cancelling it keeps its onFinish from hiding the
     * overlay and calling setPlayWhenReady(true) a second time after the skip.
     */
    public final CountDownTimer timer;

    public AdSkipClickListener(VideoPlayerActivity videoPlayerActivity, CountDownTimer countDownTimer, int mode) {
        this.mode = mode;
        this.activity = videoPlayerActivity;
        this.timer = countDownTimer;
    }

    /**
     * Chooses the switch branch in onClick. 0 and every other value reach identical steps, so the
     * value given at construction does not change behaviour.
     */
    public final int mode;

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = this.activity;
                CountDownTimer countDownTimer = this.timer;
                VideoPlayerActivity.Companion companion = VideoPlayerActivity.Companion;
                // Throws if the held activity is null, before the player or any view is touched.
                Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                Player player = videoPlayerActivity.player;
                // A missing player only skips setPlayWhenReady(true). The overlay is still hidden and the timer
                // still cancelled.
                if (player != null) {
                    player.setPlayWhenReady(true);
                }
                // Looks the overlay up through the activity's view cache. The check on the next
                // line throws if the view is missing, rather than failing later at setVisibility.
                ConstraintLayout constraintLayout = (ConstraintLayout) videoPlayerActivity._$_findCachedViewById(R.id.videoAds);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "videoAds");
                constraintLayout.setVisibility(View.GONE);
                countDownTimer.cancel();
                // Runs last, so the icon reflects the player after setPlayWhenReady(true).
                videoPlayerActivity.updatePlayPauseIcon();
                return;
            default:
                VideoPlayerActivity videoPlayerActivity2 = this.activity;
                CountDownTimer countDownTimer2 = this.timer;
                VideoPlayerActivity.Companion companion2 = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(videoPlayerActivity2, "this$0");
                Player player2 = videoPlayerActivity2.player;
                if (player2 != null) {
                    player2.setPlayWhenReady(true);
                }
                ConstraintLayout constraintLayout2 = (ConstraintLayout) videoPlayerActivity2._$_findCachedViewById(R.id.videoAds);
                Intrinsics.checkNotNullExpressionValue(constraintLayout2, "videoAds");
                constraintLayout2.setVisibility(View.GONE);
                countDownTimer2.cancel();
                videoPlayerActivity2.updatePlayPauseIcon();
                return;
        }
    }
}
