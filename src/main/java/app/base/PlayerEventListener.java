/*
 * Relays ExoPlayer events to a VideoPlayerActivity. Only three callbacks act. A position
 * discontinuity stores the new position on the activity. The state callback drives the activity's
 * PlayerCallback and the control view. A change in playing status notifies onPaused and starts or
 * stops the activity's tick runnable. The other callbacks do nothing or only check their arguments
 * for null.
 */
package app.base;

import android.view.View;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;

import java.util.List;

import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PlayerEventListener implements Player.Listener {

    public final VideoPlayerActivity activity;

    public PlayerEventListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // The error is only checked for null; nothing is reported to the activity.
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int reason) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public final void onDeviceInfoChanged(com.google.android.exoplayer2.DeviceInfo deviceInfo) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        // Stores positionMs of the new position for every reason, such as a seek or an automatic
        // transition; the old position is only checked for null.
        this.activity.position = newPosition.positionMs;
    }

    @Override
    public final void onMediaMetadataChanged(com.google.android.exoplayer2.MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters parameters) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public final void onMediaItemTransition(com.google.android.exoplayer2.MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    @Override
    public final void onCues(List list) {
    }

    /**
     * Every state first reaches onPlaybackStateChanged. After that, STATE_BUFFERING gives
     * onPlayingChanged(true) and STATE_READY re-attaches the control click, then gives
     * onPlayingChanged(false). STATE_ENDED gives onClosed, and any other state gives
     * onPlayingChanged(false).
     */
    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        // The activity's callback may be null, and each branch reads and checks it again before
        // using it.
        VideoPlayerActivity.PlayerCallback playerCallback = this.activity.callback;
        if (playerCallback != null) {
            playerCallback.onPlaybackStateChanged(playbackState);
        }
        if (playbackState != Player.STATE_BUFFERING) {
            if (playbackState != Player.STATE_READY) {
                // This branch returns right after onClosed, so no onPlayingChanged call is made
                // for the ended state.
                if (playbackState == Player.STATE_ENDED) {
                    VideoPlayerActivity.PlayerCallback endedCallback = this.activity.callback;
                    if (endedCallback != null) {
                        endedCallback.onClosed();
                    }
                    return;
                } else {
                    VideoPlayerActivity.PlayerCallback otherStateCallback = this.activity.callback;
                    if (otherStateCallback != null) {
                        otherStateCallback.onPlayingChanged(false);
                        return;
                    }
                    return;
                }
            }
            // When controlView is null, only the callback runs.
            View view = this.activity.controlView;
            if (view != null) {
                // Each arrival of STATE_READY installs a new ActionClickListener with id 0 on the
                // control view, replacing any earlier click handler.
                view.setOnClickListener(new ActionClickListener(this.activity, 0));
            }
            VideoPlayerActivity.PlayerCallback readyCallback = this.activity.callback;
            if (readyCallback != null) {
                readyCallback.onPlayingChanged(false);
                return;
            }
            return;
        }
        VideoPlayerActivity.PlayerCallback bufferingCallback = this.activity.callback;
        if (bufferingCallback != null) {
            bufferingCallback.onPlayingChanged(true);
        }
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException playbackError) {
    }

    @Override
    public final void onCues(com.google.android.exoplayer2.text.CueGroup cueGroup) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
        VideoPlayerActivity.PlayerCallback playerCallback = this.activity.callback;
        if (playerCallback != null) {
            // onPaused is called on every change, whether to playing or to not playing, before the
            // tick is handled.
            playerCallback.onPaused();
        }
        // Playing starts the tick through scheduleTick. Stopping removes any pending tickRunnable
        // posts from the activity's handler.
        if (isPlaying) {
            this.activity.scheduleTick();
        } else {
            this.activity.handler.removeCallbacks(this.activity.tickRunnable);
        }
    }

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    // onSeekProcessed was removed from Player.Listener in ExoPlayer 2.19.
    public final void onSeekProcessed() {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    /**
     * This one-argument overload does nothing; only the three-argument form stores the position.
     */
    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }
}
