/*
 * Drives the ad dialog's layout from the video player's state. It shows a loading bar while
 * buffering, a skip row and a one-time SkipTimer once playback is ready, and an end layout plus a
 * cancelable dialog when the video finishes. Every view is looked up through the dialog's
 * findCachedView and the Dialog through getDialog, so the dialog's views must exist when callbacks
 * arrive. The dialog's adsType chooses between collapsing the player and swapping it for an end
 * image. Whether llSkip is visible doubles as the record of whether READY has already arrived.
 */
package ads.video;

import android.view.View;
import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixvilin.sanjab.R;
import com.github.chuross.library.ExpandableLayout;
import com.google.android.exoplayer2.DeviceInfo;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaMetadata;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.Tracks;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.text.CueGroup;
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters;
import com.google.android.exoplayer2.video.VideoSize;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Player listener for the video in a VideoAdsDialog. Only onPlayerStateChanged reacts; every other callback is
 * empty, so those events change nothing here.
 */
public final class VideoStateListener implements Player.Listener {
    /**
     * The dialog whose cached views, adsType and Dialog this listener changes; every reaction goes
     * through it.
     */
    public final VideoAdsDialog fragment;

    public VideoStateListener(VideoAdsDialog videoAdsDialog) {
        this.fragment = videoAdsDialog;
    }

    /**
     * STATE_BUFFERING shows the loading bar. STATE_READY hides it, reveals llSkip and starts a
     * SkipTimer. STATE_ENDED finishes the ad layout and lets the dialog be closed. Any other state
     * does nothing.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerStateChanged(boolean playWhenReady, int state) {
        // The checks run in the order BUFFERING, READY, ENDED, and only those three change any
        // view.
        if (state != Player.STATE_BUFFERING) {
            if (state == Player.STATE_READY) {
                // A null from findCachedView throws here with the view's name.
                ProgressBar loadingBar = (ProgressBar) this.fragment.findCachedView(R.id.pbLoading);
                Intrinsics.checkNotNullExpressionValue(loadingBar, "pbLoading");
                loadingBar.setVisibility(View.GONE);
                VideoAdsDialog videoAdsDialog = this.fragment;
                LinearLayout skipLayout = (LinearLayout) videoAdsDialog.findCachedView(R.id.llSkip);
                Intrinsics.checkNotNullExpressionValue(skipLayout, "llSkip");
                // Read before llSkip is made visible; if these two lines were swapped, every READY
                // would look like a repeat and no timer would start.
                boolean firstReady = skipLayout.getVisibility() != View.VISIBLE;
                skipLayout.setVisibility(View.VISIBLE);
                // A SkipTimer is created and started on the first arrival of STATE_READY only, while
                // llSkip is still hidden; a rebuffer or seek brings STATE_READY again and starts none.
                if (firstReady) {
                    // The timer is given the dialog itself, not this listener.
                    new SkipTimer(videoAdsDialog).start();
                }
                return;
            }
            // Reached with STATE_IDLE, for example before the player is prepared or after it is
            // stopped; no view changes.
            if (state != Player.STATE_ENDED) {
                return;
            }
            VideoAdsDialog videoAdsDialog2 = this.fragment;
            // Read when playback ends, so the type set at that moment decides the end layout.
            AdsType adsType = videoAdsDialog2.adsType;
            // Vote and VoiceRecordAd ads keep the player area and call collapse() on its
            // ExpandableLayout. Every other ad type hides playerView and shows the ivEndVideo
            // image in its place.
            if ((adsType instanceof AdsType.Vote) || (adsType instanceof AdsType.VoiceRecordAd)) {
                ((ExpandableLayout) videoAdsDialog2.findCachedView(R.id.exLytPlayer)).collapse();
            } else {
                PlayerView playerView = (PlayerView) videoAdsDialog2.findCachedView(R.id.playerView);
                Intrinsics.checkNotNullExpressionValue(playerView, "playerView");
                // GONE rather than INVISIBLE, so the player takes no room in the layout.
                playerView.setVisibility(View.GONE);
                ImageView imageView = (ImageView) this.fragment.findCachedView(R.id.ivEndVideo);
                Intrinsics.checkNotNullExpressionValue(imageView, "ivEndVideo");
                imageView.setVisibility(View.VISIBLE);
            }
            ((ExpandableLayout) this.fragment.findCachedView(R.id.exLytViewStub)).expand();
            // Both flags are turned on only here, after exLytViewStub has been expanded. Each
            // getDialog() result is null-checked on its own, so a fragment with no dialog skips
            // them.
            Dialog dialog = this.fragment.getDialog();
            if (dialog != null) {
                dialog.setCancelable(true);
            }
            Dialog dialog2 = this.fragment.getDialog();
            if (dialog2 != null) {
                dialog2.setCanceledOnTouchOutside(true);
                return;
            }
            return;
        }
        // STATE_BUFFERING only shows the loading bar. It stays visible until STATE_READY hides it.
        ProgressBar loadingBar = (ProgressBar) this.fragment.findCachedView(R.id.pbLoading);
        Intrinsics.checkNotNullExpressionValue(loadingBar, "pbLoading");
        loadingBar.setVisibility(View.VISIBLE);
    }

    /**
     * A playback error changes nothing here, so pbLoading stays as the last buffering state left
     * it.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlayerError(PlaybackException error) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onTracksChanged(Tracks tracks) {
    }

    /**
     * Loading progress is not tracked; only the BUFFERING state toggles pbLoading.
     */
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

    /**
     * Left empty; the state handling sits in onPlayerStateChanged, which receives the same state
     * constants plus playWhenReady.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onPlaybackStateChanged(int playbackState) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    /**
     * A seek reports nothing here. Its rebuffer reaches onPlayerStateChanged as BUFFERING and then
     * READY, which leaves the skip timer alone.
     */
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

    /**
     * This listener resizes nothing when the video size changes.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onCues(List cues) {
    }

    /**
     * The loading bar is hidden on STATE_READY, not when the first frame is drawn.
     */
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

    /**
     * Pausing or resuming the video changes no views here; only the audio listener swaps a
     * play/pause icon.
     */
    @Override // com.google.android.exoplayer2.Player.Listener
    public final void onIsPlayingChanged(boolean isPlaying) {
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
