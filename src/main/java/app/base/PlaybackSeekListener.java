package app.base;

import kotlin.jvm.internal.Intrinsics;

/**
 * Scrub listener for the player's time bar. Each callback logs its phase, and only the stop
 * callback acts on the player and the bar.
 */
public final class PlaybackSeekListener implements com.google.android.exoplayer2.ui.e_2.a_2 {

    public final VideoPlayerActivity activity;

    public PlaybackSeekListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void A(com.google.android.exoplayer2.ui.e_2 timeBar, long position) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
        vh.a_2.a.a("move");
    }

    @Override
    public final void C(com.google.android.exoplayer2.ui.e_2 timeBar, long position, boolean z) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
        vh.a_2.a.a("stop");
        com.google.android.exoplayer2.d_2 player = this.activity.player;
        // With no player, only the time bar moves to the released position.
        if (player != null) {
            player.d0(5, position);
        }
        // Set after the player call, so the bar shows the released position even when the player
        // is null.
        timeBar.setPosition(position);
        this.activity.getClass();
    }

    @Override
    public final void H(com.google.android.exoplayer2.ui.e_2 timeBar, long position) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
        vh.a_2.a.a("start");
        this.activity.getClass();
        this.activity.getClass();
    }
}
