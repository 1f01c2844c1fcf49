/*
 * Dispatches clicks on the video player's controls, picking one behaviour by the action number
 * fixed at construction. 0 goes back, 1 seeks forward and 2 toggles play/pause. 3 unlocks the
 * controls, 4 plays a pending video or loads the previous episode, and any other value plays the
 * view model's current video or the next episode. Each branch reads and writes state held on the
 * activity: its player, video, lock flag, swipe controller and view model. Branch 3 undoes the
 * lock that PlayerOptionClickListener's branch 2 applies.
 */
package app.videoplayer;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerViewModel;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.Player;

import app.ui.SwipeController;

import androidx.lifecycle.ViewModelKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PlayerControlClickListener implements View.OnClickListener {
    /**
     * Values outside 0 to 4 all take the default branch.
     */
    public final int action;
    public final VideoPlayerActivity activity;

    public PlayerControlClickListener(VideoPlayerActivity videoPlayerActivity, int action) {
        this.action = action;
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onClick(View view) {
        // Starts true and is cleared in branch 4 only when the current video has a null or empty
        // previous id.
        boolean hasPrevious = true;
        // Stays null unless branch 4 or the default branch found a ready video model. Those
        // branches test it to decide whether to fall back to another episode.
        Unit unit = null;
        switch (this.action) {
            case 0:
                VideoPlayerActivity videoPlayerActivity = this.activity;
                VideoPlayerActivity.Companion companion = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
                videoPlayerActivity.onBackPressed();
                return;
            case 1:
                VideoPlayerActivity videoPlayerActivity2 = this.activity;
                VideoPlayerActivity.Companion companion2 = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(videoPlayerActivity2, "this$0");
                com.google.android.exoplayer2.ExoPlayer exoPlayer = videoPlayerActivity2.player;
                // Example: at 30,000 ms with seekStep 10,000, the player seeks to 40,000.
                if (exoPlayer != null) {
                    // Adds seekStep to getCurrentPosition() with no bounds check here.
                    exoPlayer.seekTo(exoPlayer.getCurrentPosition() + videoPlayerActivity2.seekStep);
                    return;
                }
                return;
            case 2:
                VideoPlayerActivity videoPlayerActivity3 = this.activity;
                VideoPlayerActivity.Companion companion3 = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(videoPlayerActivity3, "this$0");
                com.google.android.exoplayer2.ExoPlayer exoPlayer2 = videoPlayerActivity3.player;
                if (exoPlayer2 != null) {
                    // Flips setPlayWhenReady() from isPlaying(). The icon is refreshed only when a player exists.
                    if (exoPlayer2.isPlaying()) {
                        exoPlayer2.setPlayWhenReady(false);
                    } else {
                        exoPlayer2.setPlayWhenReady(true);
                    }
                    videoPlayerActivity3.updatePlayPauseIcon();
                    return;
                }
                return;
            case 3:
                VideoPlayerActivity videoPlayerActivity4 = this.activity;
                VideoPlayerActivity.Companion companion4 = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(videoPlayerActivity4, "this$0");
                ImageView imageView = (ImageView) videoPlayerActivity4._$_findCachedViewById(R.id.unlockBtn);
                Intrinsics.checkNotNullExpressionValue(imageView, "unlockBtn");
                imageView.setVisibility(View.GONE);
                // Cleared together with the swipe controller's flag, so the two lock flags stay in
                // step. The lock action sets the same two to true.
                videoPlayerActivity4.isLocked = false;
                SwipeController swipeController = videoPlayerActivity4.playerControlHelper;
                if (swipeController != null) {
                    swipeController.locked = false;
                }
                ((PlayerView) videoPlayerActivity4._$_findCachedViewById(R.id.playerView)).setUseController(true);
                // Shows the controller at once after it is re-enabled, rather than waiting for the
                // user to bring it up.
                PlayerView playerView = (PlayerView) videoPlayerActivity4._$_findCachedViewById(R.id.playerView);
                playerView.showController();
                return;
            case 4:
                VideoPlayerActivity videoPlayerActivity5 = this.activity;
                VideoPlayerActivity.Companion companion5 = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(videoPlayerActivity5, "this$0");
                // A pending video wins over the previous episode. When it exists, it replaces the
                // activity's video, initPlayer() runs and the next-episode card is hidden.
                VideoModel videoModel = videoPlayerActivity5.getViewModel().pendingVideo;
                if (videoModel != null) {
                    videoPlayerActivity5.video = videoModel;
                    videoPlayerActivity5.initPlayer();
                    CardView cardView = (CardView) videoPlayerActivity5._$_findCachedViewById(R.id.cvNextEpisode);
                    Intrinsics.checkNotNullExpressionValue(cardView, "cvNextEpisode");
                    cardView.setVisibility(View.GONE);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    // Reached only when there is no pending video. An unset video throws
                    // UninitializedPropertyAccessException here.
                    VideoModel video = videoPlayerActivity5.video;
                    if (video == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("video");
                        throw null;
                    }
                    String prevVideoId = video.getPrevVideoId();
                    // A null or empty previous id means there is nothing to load, and the click
                    // ends without touching the player.
                    if (prevVideoId == null || prevVideoId.length() <= 0) {
                        hasPrevious = false;
                    }
                    if (hasPrevious) {
                        Player player = videoPlayerActivity5.player;
                        if (player != null) {
                            // Playback is paused and onPlayingChanged(true) is called before the
                            // fetch starts.
                            player.setPlayWhenReady(false);
                        }
                        videoPlayerActivity5.onPlayingChanged(true);
                        VideoPlayerViewModel viewModel = videoPlayerActivity5.getViewModel();
                        viewModel.getClass();
                        // Launches GetVideoByIdJob immediately with prevVideoId in the view
                        // model's scope, so the work belongs to the view model's lifetime rather
                        // than to this click.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new GetVideoByIdJob(viewModel, prevVideoId, null));
                        return;
                    }
                    return;
                }
                return;
            default:
                VideoPlayerActivity videoPlayerActivity6 = this.activity;
                VideoPlayerActivity.Companion companion6 = VideoPlayerActivity.Companion;
                Intrinsics.checkNotNullParameter(videoPlayerActivity6, "this$0");
                // Same shape as branch 4, but it reads currentVideo, and the fallback is
                // playNextEpisode() instead of a previous-episode fetch.
                VideoModel videoModel2 = videoPlayerActivity6.getViewModel().currentVideo;
                if (videoModel2 != null) {
                    videoPlayerActivity6.video = videoModel2;
                    videoPlayerActivity6.initPlayer();
                    CardView cardView2 = (CardView) videoPlayerActivity6._$_findCachedViewById(R.id.cvNextEpisode);
                    Intrinsics.checkNotNullExpressionValue(cardView2, "cvNextEpisode");
                    cardView2.setVisibility(View.GONE);
                    unit = Unit.INSTANCE;
                }
                if (unit == null) {
                    videoPlayerActivity6.playNextEpisode();
                    return;
                }
                return;
        }
    }
}
