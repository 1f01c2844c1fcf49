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

/**
 * Forwards player events to the activity's callback, which may be null, and keeps
 * activity.position current. Callbacks with empty bodies ignore their event.
 */
public final class PlayerEventListener implements Player.Listener {

    public final VideoPlayerActivity activity;

    public PlayerEventListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public final void onTracksChanged(Tracks statusBanner) {
    }

    @Override
    public final void onIsLoadingChanged(boolean z) {
    }

    @Override
    public final void onAvailableCommandsChanged(Player.Commands commands) {
    }

    @Override
    public final void onDeviceVolumeChanged(int i, boolean z) {
    }

    @Override
    public final void onTimelineChanged(Timeline timeline, int i) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
    }

    @Override
    public final void onPlaybackStateChanged(int i) {
    }

    @Override
    public final void onDeviceInfoChanged(com.google.android.exoplayer2.DeviceInfo deviceInfo) {
    }

    @Override
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int i) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        // Every position discontinuity overwrites activity.position with the new position's value;
        // the old position is not used.
        this.activity.position = newPosition.positionMs;
    }

    @Override
    public final void onMediaMetadataChanged(com.google.android.exoplayer2.MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean z) {
    }

    @Override
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean z, int i) {
    }

    @Override
    public final void onTrackSelectionParametersChanged(com.google.android.exoplayer2.trackselection.TrackSelectionParameters trackSelectionArray) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int i) {
    }

    @Override
    public final void onMediaItemTransition(com.google.android.exoplayer2.MediaItem mediaItem, int i) {
    }

    @Override
    public final void onVideoSizeChanged(com.google.android.exoplayer2.video.VideoSize videoSize) {
    }

    @Override
    public final void onCues(List list) {
    }

    /**
     * Every state first reaches onPlaybackStateChanged. After that, 2 gives onPlayingChanged(true)
     * and 3 re-attaches the control click, then gives onPlayingChanged(false). 4 gives onClosed,
     * and any other state gives onPlayingChanged(false).
     */
    @Override
    public final void onPlayerStateChanged(boolean z, int playbackState) {
        VideoPlayerActivity.PlayerCallback playerCallback = this.activity.callback;
        if (playerCallback != null) {
            playerCallback.onPlaybackStateChanged(playbackState);
        }
        if (playbackState != 2) {
            if (playbackState != 3) {
                if (playbackState == 4) {
                    VideoPlayerActivity.PlayerCallback playerCallback2 = this.activity.callback;
                    if (playerCallback2 != null) {
                        playerCallback2.onClosed();
                    }
                    return;
                } else {
                    VideoPlayerActivity.PlayerCallback playerCallback3 = this.activity.callback;
                    if (playerCallback3 != null) {
                        playerCallback3.onPlayingChanged(false);
                        return;
                    }
                    return;
                }
            }
            View view = this.activity.controlView;
            if (view != null) {
                // Each arrival of state 3 installs a new ActionClickListener with id 0 on the
                // control view, replacing any earlier click handler.
                view.setOnClickListener(new ActionClickListener(this.activity, 0));
            }
            VideoPlayerActivity.PlayerCallback playerCallback4 = this.activity.callback;
            if (playerCallback4 != null) {
                playerCallback4.onPlayingChanged(false);
                return;
            }
            return;
        }
        VideoPlayerActivity.PlayerCallback playerCallback5 = this.activity.callback;
        if (playerCallback5 != null) {
            playerCallback5.onPlayingChanged(true);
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
    public final void onSurfaceSizeChanged(int i, int i2) {
    }

    @Override
    public final void onPlaybackParametersChanged(com.google.android.exoplayer2.PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    /**
     * onPaused fires on every change, whether the value is true or false. True schedules the tick;
     * false removes the pending tickRunnable, so ticks stop.
     */
    @Override
    public final void onIsPlayingChanged(boolean z) {
        VideoPlayerActivity.PlayerCallback playerCallback = this.activity.callback;
        if (playerCallback != null) {
            playerCallback.onPaused();
        }
        if (z) {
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
    public final void onSkipSilenceEnabledChanged(boolean z) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onRepeatModeChanged(int i) {
    }
}
