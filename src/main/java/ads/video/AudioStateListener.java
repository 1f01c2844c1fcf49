package ads.video;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.ixvilin.sanjab.R;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.v_2;
import com.google.android.exoplayer2.w_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ra.p_2;

/**
 * Player listener for the audio part of a VideoAdsDialog. It keeps the sbAudio seek bar and the
 * ivPlayPause icon in step with the audio player. Only e0 and o0 do anything; every other callback
 * is left empty, so those events change nothing here.
 */
public final class AudioStateListener implements w_2.c {
    public final VideoAdsDialog fragment;

    public AudioStateListener(VideoAdsDialog videoAdsDialog) {
        this.fragment = videoAdsDialog;
    }

    /**
     * Only the values 3 and 4 are acted on, and any other value returns without touching the
     * views. On 3 the bar's max is set from the audio duration. On 4 the bar is pushed to that
     * max.
     */
    @Override // com.google.android.exoplayer2.w_2.c
    public final void e0(int state, boolean flag) {
        if (state != 3) {
            if (state == 4) {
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
        // max is set again each time 3 arrives.
        if (view2 != null) {
            ((SeekBar) view2.findViewById(R.id.sbAudio)).setMax((int) videoAdsDialog2.audioPlayer.getDuration());
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewStub");
            throw null;
        }
    }

    /**
     * true shows the pause icon and starts posting backCallback on the main thread. false shows
     * the play icon and drops any pending backCallback posts.
     */
    @Override // com.google.android.exoplayer2.w_2.c
    public final void o0(boolean playing) {
        if (playing) {
            View view = this.fragment.viewStub;
            if (view != null) {
                ((ImageView) view.findViewById(R.id.ivPlayPause)).setImageResource(R.drawable.ic_pause);
                VideoAdsDialog videoAdsDialog = this.fragment;
                // The handler is created lazily on the main looper and kept on the dialog. The
                // first play posts backCallback at once; every later resume posts it after 500 ms.
                if (videoAdsDialog.handler == null) {
                    Handler handler = new Handler(Looper.getMainLooper());
                    videoAdsDialog.handler = handler;
                    handler.post(videoAdsDialog.backCallback);
                    return;
                }
                videoAdsDialog.handler.postDelayed(videoAdsDialog.backCallback, 500L);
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
            handler2.removeCallbacks(videoAdsDialog2.backCallback);
        }
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void D(ExoPlaybackException error) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void E(f0_2 value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void F(boolean value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void G(w_2.a_2 value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void K(int value, boolean flag) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void L(e0_2 value, int code) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void M(int value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void O(com.google.android.exoplayer2.i_2 value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void P(int code, w_2.d_2 first, w_2.d_2 second) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void R(r_2 value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void S(boolean value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void U(w_2.b_2 value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void W(int value, boolean flag) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void X(na.k value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void Z(int value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void a0(q_2 value, int code) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void b(p_2 value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void c0(List list) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void f() {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void f0(ExoPlaybackException error) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void g(da.d_2 value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void h0(int first, int second) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void i0(v_2 value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void m(Metadata metadata) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void p() {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void r() {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void s(boolean value) {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void v() {
    }

    @Override // com.google.android.exoplayer2.w_2.c
    public final void z(int value) {
    }
}
