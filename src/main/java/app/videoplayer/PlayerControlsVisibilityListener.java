/*
 * Keeps the activity's custom overlay controls in step with the ExoPlayer controller. Whenever the
 * controller shows or hides, the same visibility value is copied to the back button, title,
 * play/pause, episode, seek, lock and volume buttons, both time bars and the position and duration
 * text. The quality button is the one exception. It follows the controller only when the current
 * video has an HLS file and quality choice is available. All views and flags are read from the
 * activity held at construction.
 */
package app.videoplayer;

import android.widget.ImageView;
import android.widget.TextView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;
import com.github.zalmedor.timebar.YouTubeTimeBar;
import com.github.zalmedor.timebar.YouTubeTimeBarPreview;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerControlsVisibilityListener implements com.google.android.exoplayer2.ui.PlayerControlView.VisibilityListener {
    /**
     * The activity whose views are toggled. Its video must be set before the controller first
     * changes visibility.
     */
    public final VideoPlayerActivity activity;

    public PlayerControlsVisibilityListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    /**
     * The incoming visibility is the controller's new View visibility constant and is passed
     * unchanged to each view.
     */
    @Override
    public final void onVisibilityChange(int visibility) {
        VideoPlayerActivity videoPlayerActivity = this.activity;
        VideoPlayerActivity.Companion companion = VideoPlayerActivity.Companion;
        Intrinsics.checkNotNullParameter(videoPlayerActivity, "this$0");
        ((ImageView) videoPlayerActivity._$_findCachedViewById(R.id.backBtn)).setVisibility(visibility);
        VideoModel video = videoPlayerActivity.video;
        // Starts true and is cleared when the HLS file path is null or empty.
        boolean hasHlsFile = true;
        if (video == null) {
            // An unset video throws here, after the back button has already changed but before any
            // other view does.
            Intrinsics.throwUninitializedPropertyAccessException("video");
            throw null;
        }
        String hlsVideoFile = video.getHlsVideoFile();
        if (hlsVideoFile == null || hlsVideoFile.length() == 0) {
            hasHlsFile = false;
        }
        // When either condition fails, the quality button is left as it was rather than hidden.
        // For example, with no HLS file a hidden quality button stays hidden when the controller
        // appears.
        if (hasHlsFile && videoPlayerActivity.qualityAvailable) {
            ((ImageView) videoPlayerActivity._$_findCachedViewById(R.id.qualityBtn)).setVisibility(visibility);
        }
        ((TextView) videoPlayerActivity._$_findCachedViewById(R.id.movieNameTv)).setVisibility(visibility);
        ((ImageView) videoPlayerActivity._$_findCachedViewById(R.id.playPause)).setVisibility(visibility);
        ((ImageView) videoPlayerActivity._$_findCachedViewById(R.id.previewBtn)).setVisibility(visibility);
        ((ImageView) videoPlayerActivity._$_findCachedViewById(R.id.nextBtn)).setVisibility(visibility);
        ((ImageView) videoPlayerActivity._$_findCachedViewById(R.id.exo_ffwd)).setVisibility(visibility);
        ((ImageView) videoPlayerActivity._$_findCachedViewById(R.id.exo_rew)).setVisibility(visibility);
        ((ImageView) videoPlayerActivity._$_findCachedViewById(R.id.lockBtn)).setVisibility(visibility);
        ((ImageView) videoPlayerActivity._$_findCachedViewById(R.id.volumeBtn)).setVisibility(visibility);
        ((YouTubeTimeBar) videoPlayerActivity._$_findCachedViewById(R.id.exoTimeBar)).setVisibility(visibility);
        ((YouTubeTimeBarPreview) videoPlayerActivity._$_findCachedViewById(R.id.exoTimeBarPreview)).setVisibility(visibility);
        ((TextView) videoPlayerActivity._$_findCachedViewById(R.id.exo_position)).setVisibility(visibility);
        ((TextView) videoPlayerActivity._$_findCachedViewById(R.id.exo_duration)).setVisibility(visibility);
    }
}
