/*
 * Handles scrubbing on the player's time bar for a VideoPlayerActivity. Start and move only log
 * through Timber, while stop seeks the activity's player to the released position and moves the
 * bar there.
 */
package app.base;

import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class PlaybackSeekListener implements com.google.android.exoplayer2.ui.TimeBar.OnScrubListener {

    public final VideoPlayerActivity activity;

    public PlaybackSeekListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void onScrubMove(com.google.android.exoplayer2.ui.TimeBar timeBar, long position) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
        Timber.d("move");
    }

    /**
     * canceled is not read, so a cancelled scrub still seeks to the position where it ended.
     */
    @Override
    public final void onScrubStop(com.google.android.exoplayer2.ui.TimeBar timeBar, long position, boolean canceled) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
        Timber.d("stop");
        com.google.android.exoplayer2.ExoPlayer player = this.activity.player;
        // When the player is null, no seek happens, but the bar still moves to the released
        // position.
        if (player != null) {
            player.seekTo(position);
        }
        timeBar.setPosition(position);
        this.activity.getClass();
    }

    @Override
    public final void onScrubStart(com.google.android.exoplayer2.ui.TimeBar timeBar, long position) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
        Timber.d("start");
        this.activity.getClass();
        this.activity.getClass();
    }
}
