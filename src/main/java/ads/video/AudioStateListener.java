package ads.video;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ixvilin.sanjab.R;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Player listener for the audio part of a VideoAdsDialog. It keeps the sbAudio seek bar and the
 * ivPlayPause icon in step with the audio player. Only onPlayerStateChanged and onIsPlayingChanged do anything; every other callback
 * is left empty, so those events change nothing here.
 */
public final class AudioStateListener implements Player.Listener {
    public final VideoAdsDialog fragment;

    public AudioStateListener(VideoAdsDialog videoAdsDialog) {
        this.fragment = videoAdsDialog;
    }

    /**
     * Only STATE_READY and STATE_ENDED are acted on, and any other state returns without touching
     * the views. On STATE_READY the bar's max is set from the audio duration. On STATE_ENDED the bar
     * is pushed to that max.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        if (state != Player.STATE_READY) {
            if (state == Player.STATE_ENDED) {
                VideoAdsDialog videoAdsDialog = this.fragment;
                View view = videoAdsDialog.viewStub;
                if (view != null) {
                    ((SeekBar) view.findViewById(R.id.sbAudio)).setProgress(((SeekBar) view.findViewById(R.id.sbAudio)).getMax());
                    return;
                } else {
                    // viewStub is a late-initialised field. Reading it before it is assigned
                    // throws here, naming the field, rather than failing later on a null view.
                    Intrinsics.throwUninitializedPropertyAccessException("viewStub");
                    throw null;
                }
            }
            return;
        }
        VideoAdsDialog videoAdsDialog2 = this.fragment;
        View view2 = videoAdsDialog2.viewStub;
        // The long duration is cast to int, so a duration above Integer.MAX_VALUE would wrap. The
        // max is set again each time STATE_READY arrives.
        if (view2 != null) {
            ((SeekBar) view2.findViewById(R.id.sbAudio)).setMax((int) videoAdsDialog2.audioPlayer.getDuration());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewStub");
            throw null;
        }
    }

    /**
     * true shows the pause icon and starts posting progressUpdater on the main thread. false shows
     * the play icon and drops any pending progressUpdater posts.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsPlayingChanged(boolean playing) {
        if (playing) {
            View view = this.fragment.viewStub;
            if (view != null) {
                ((ImageView) view.findViewById(R.id.ivPlayPause)).setImageResource(R.drawable.ic_pause);
                VideoAdsDialog videoAdsDialog = this.fragment;
                // The handler is created lazily on the main looper and kept on the dialog. The
                // first play posts progressUpdater at once; every later resume posts it after 500 ms.
                if (videoAdsDialog.handler == null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    videoAdsDialog.handler = handler;
                    handler.post(videoAdsDialog.progressUpdater);
                    return;
                }
                videoAdsDialog.handler.postDelayed(videoAdsDialog.progressUpdater, 500L);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewStub");
            throw null;
        }
        View view2 = this.fragment.viewStub;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewStub");
            throw null;
        }
        ((ImageView) view2.findViewById(R.id.ivPlayPause)).setImageResource(R.drawable.ic_play);
        VideoAdsDialog videoAdsDialog2 = this.fragment;
        Handler handler2 = videoAdsDialog2.handler;
        // Pausing before any play leaves handler null, so there is nothing to remove. The handler
        // itself is kept for the next resume.
        if (handler2 != null) {
            handler2.removeCallbacks(videoAdsDialog2.progressUpdater);
        }
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerError(PlaybackException error) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onAvailableCommandsChanged(Player.Commands availableCommands) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTimelineChanged(Timeline timeline, int reason) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onEvents(Player player, Player.Events events) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTrackSelectionParametersChanged(TrackSelectionParameters parameters) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onCues(List cues) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onRenderedFirstFrame() {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onCues(CueGroup cueGroup) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onMetadata(Metadata metadata) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onLoadingChanged(boolean isLoading) {
    }

    public final void onSeekProcessed() {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onRepeatModeChanged(int repeatMode) {
    }
}
