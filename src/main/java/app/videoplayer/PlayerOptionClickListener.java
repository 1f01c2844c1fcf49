/*
 * Dispatches clicks on further player options by the action number fixed at construction. 0 closes
 * the quality panel and 1 seeks backward. 2 locks the controls, 3 toggles mute, and any other
 * value plays the view model's current video or falls back to the next episode. Branch 2 is the
 * counterpart of the unlock branch in PlayerControlClickListener. Branch 3 keeps the volume to
 * restore in the activity's lastVolume, so repeated clicks alternate between silence and that
 * level.
 */
package app.videoplayer;

import android.media.AudioManager;
import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;
import com.google.android.exoplayer2.ui.PlayerView;

import app.ui.SwipeController;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class PlayerOptionClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 3 all take the default branch.
     */
    public final int action;
    public final VideoPlayerActivity activity;

    public PlayerOptionClickListener(VideoPlayerActivity videoPlayerActivity, int action) {
        this.action = action;
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = this.activity;
                VideoPlayerActivity.Companion companion = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                ConstraintLayout constraintLayout = (ConstraintLayout) videoPlayerActivity._$_findCachedViewById(R.id.qualityLayout);
                Intrinsics.checkNotNullExpressionValue(constraintLayout, "qualityLayout");
                constraintLayout.setVisibility(View.GONE);
                return;
            case 1:
                VideoPlayerActivity videoPlayerActivity2 = this.activity;
                VideoPlayerActivity.Companion companion2 = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(videoPlayerActivity2, "this$0");
                com.google.android.exoplayer2.ExoPlayer exoPlayer = videoPlayerActivity2.player;
                if (exoPlayer != null) {
                    // Subtracts seekStep with no lower bound here. At 5,000 ms with seekStep
                    // 10,000, the requested position is -5,000.
                    exoPlayer.seekTo(exoPlayer.getCurrentPosition() - videoPlayerActivity2.seekStep);
                    return;
                }
                return;
            case 2:
                VideoPlayerActivity videoPlayerActivity3 = this.activity;
                VideoPlayerActivity.Companion companion3 = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(videoPlayerActivity3, "this$0");
                ImageView imageView = (ImageView) videoPlayerActivity3._$_findCachedViewById(R.id.unlockBtn);
                Intrinsics.checkNotNullExpressionValue(imageView, "unlockBtn");
                // Shows the unlock button that branch 3 of PlayerControlClickListener hides again.
                imageView.setVisibility(View.VISIBLE);
                SwipeController swipeController = videoPlayerActivity3.playerControlHelper;
                if (swipeController != null) {
                    swipeController.locked = true;
                }
                ((PlayerView) videoPlayerActivity3._$_findCachedViewById(R.id.playerView)).setUseController(false);
                // Set after the swipe controller is locked and the player view's controller is
                // turned off. The unlock branch clears both flags and turns the controller back
                // on.
                videoPlayerActivity3.isLocked = true;
                return;
            case 3:
                VideoPlayerActivity videoPlayerActivity4 = this.activity;
                VideoPlayerActivity.Companion companion4 = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(videoPlayerActivity4, "this$0");
                // A lastVolume of 0 becomes 80, so unmuting never restores silence. Muting below
                // stores the volume it silences in lastVolume.
                if (videoPlayerActivity4.lastVolume == 0) {
                    // Example: with the stream at 0 and lastVolume 0, lastVolume becomes 80 and
                    // the restore step below requests volume 80.
                    videoPlayerActivity4.lastVolume = 80;
                } else {
                    videoPlayerActivity4.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
                }
                // At zero the music stream is restored to lastVolume, otherwise muted. Flags 0
                // requests no system volume UI.
                if (videoPlayerActivity4.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
                    videoPlayerActivity4.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, videoPlayerActivity4.lastVolume, 0);
                } else {
                    // Example: with the stream at 6, lastVolume becomes 6 and the stream is set to
                    // 0. The next click finds 0 and restores 6.
                    videoPlayerActivity4.lastVolume = videoPlayerActivity4.getAudioManager().getStreamVolume(AudioManager.STREAM_MUSIC);
                    videoPlayerActivity4.getAudioManager().setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
                }
                // Runs after either volume change, so the icon reflects the new stream level.
                videoPlayerActivity4.updateVolumeIcon();
                return;
            default:
                VideoPlayerActivity videoPlayerActivity5 = this.activity;
                VideoPlayerActivity.Companion companion5 = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(videoPlayerActivity5, "this$0");
                // Same logic as the default branch in PlayerControlClickListener. A current video
                // is reloaded through initPlayer() and the next-episode card is hidden; otherwise
                // playNextEpisode() runs.
                VideoModel videoModel = videoPlayerActivity5.getViewModel().currentVideo;
                Unit unit = null;
                if (videoModel != null) {
                    videoPlayerActivity5.video = videoModel;
                    videoPlayerActivity5.initPlayer();
                    CardView cardView = (CardView) videoPlayerActivity5._$_findCachedViewById(R.id.cvNextEpisode);
                    Intrinsics.checkNotNullExpressionValue(cardView, "cvNextEpisode");
                    cardView.setVisibility(View.GONE);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    videoPlayerActivity5.playNextEpisode();
                    return;
                }
                return;
        }
    }
}
