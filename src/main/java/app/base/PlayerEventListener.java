package app.base;

import android.view.View;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.w_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards player events to the activity's callback, which may be null, and keeps
 * activity.position current. Callbacks with empty bodies ignore their event.
 */
public final class PlayerEventListener implements w_2.c {

    public final VideoPlayerActivity activity;

    public PlayerEventListener(VideoPlayerActivity videoPlayerActivity) {
        this.activity = videoPlayerActivity;
    }

    @Override
    public final void D(ExoPlaybackException error) {
        Intrinsics.checkNotNullParameter(error, "error");
    }

    @Override
    public final void E(f0_2 statusBanner) {
    }

    @Override
    public final void F(boolean z) {
    }

    @Override
    public final void G(w_2.a_2 commands) {
    }

    @Override
    public final void K(int i, boolean z) {
    }

    @Override
    public final void L(e0_2 timeline, int i) {
        Intrinsics.checkNotNullParameter(timeline, "timeline");
    }

    @Override
    public final void M(int i) {
    }

    @Override
    public final void O(com.google.android.exoplayer2.i_2 deviceInfo) {
    }

    @Override
    public final void P(int i, w_2.d_2 oldPosition, w_2.d_2 newPosition) {
        Intrinsics.checkNotNullParameter(oldPosition, "oldPosition");
        Intrinsics.checkNotNullParameter(newPosition, "newPosition");
        // Every position discontinuity overwrites activity.position with the new position's value;
        // the old position is not used.
        this.activity.position = newPosition.o;
    }

    @Override
    public final void R(com.google.android.exoplayer2.r_2 mediaMetadata) {
    }

    @Override
    public final void S(boolean z) {
    }

    @Override
    public final void U(w_2.b_2 events) {
    }

    @Override
    public final void W(int i, boolean z) {
    }

    @Override
    public final void X(na.k trackSelectionArray) {
    }

    @Override
    public final void Z(int i) {
    }

    @Override
    public final void a0(com.google.android.exoplayer2.q_2 mediaItem, int i) {
    }

    @Override
    public final void b(ra.p_2 videoSize) {
    }

    @Override
    public final void c0(List list) {
    }

    /**
     * Every state first reaches onPlaybackStateChanged. After that, 2 gives onPlayingChanged(true)
     * and 3 re-attaches the control click, then gives onPlayingChanged(false). 4 gives onClosed,
     * and any other state gives onPlayingChanged(false).
     */
    @Override
    public final void e0(int playbackState, boolean z) {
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
    public final void f() {
    }

    @Override
    public final void f0(ExoPlaybackException playbackError) {
    }

    @Override
    public final void g(da.d_2 cueGroup) {
    }

    @Override
    public final void h0(int i, int i2) {
    }

    @Override
    public final void i0(com.google.android.exoplayer2.v_2 playbackParameters) {
    }

    @Override
    public final void m(Metadata metadata) {
    }

    /**
     * onPaused fires on every change, whether the value is true or false. True schedules the tick;
     * false removes the pending tickRunnable, so ticks stop.
     */
    @Override
    public final void o0(boolean z) {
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
    public final void p() {
    }

    @Override
    public final void r() {
    }

    @Override
    public final void s(boolean z) {
    }

    @Override
    public final void v() {
    }

    @Override
    public final void z(int i) {
    }
}
