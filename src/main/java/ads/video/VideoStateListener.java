package ads.video;

import android.app.Dialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.ixvilin.sanjab.R;
import com.github.chuross.library.ExpandableLayout;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.e0_2;
import com.google.android.exoplayer2.f0_2;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.r_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.v_2;
import com.google.android.exoplayer2.w_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import ra.p_2;

/**
 * Player listener for the video in a VideoAdsDialog. Only e0 reacts; every other callback is
 * empty, so those events change nothing here.
 */
public final class VideoStateListener implements w_2.c {
    public final VideoAdsDialog fragment;

    public VideoStateListener(VideoAdsDialog videoAdsDialog) {
        this.fragment = videoAdsDialog;
    }

    /**
     * 2 shows the loading bar. 3 hides it, reveals llSkip and starts a SkipTimer. 4 finishes the
     * ad layout and lets the dialog be closed. Any other value does nothing.
     */
    @Override // com.google.android.exoplayer2.w_2.c
    public final void e0(int state, boolean flag) {
        if (state != 2) {
            if (state == 3) {
                ProgressBar progressBar2 = (ProgressBar) this.fragment.findCachedView(R.id.pbLoading);
                // findCachedView may return null. The check then throws with the view name instead
                // of a bare NullPointerException.
                Intrinsics.checkNotNullExpressionValue(progressBar2, "pbLoading");
                progressBar2.setVisibility(8);
                VideoAdsDialog videoAdsDialog = this.fragment;
                LinearLayout linearLayout = (LinearLayout) videoAdsDialog.findCachedView(R.id.llSkip);
                Intrinsics.checkNotNullExpressionValue(linearLayout, "llSkip");
                linearLayout.setVisibility(0);
                // A new SkipTimer is created and started on every arrival of 3, not only the
                // first.
                new SkipTimer(videoAdsDialog).start();
                return;
            }
            if (state != 4) {
                return;
            }
            VideoAdsDialog videoAdsDialog2 = this.fragment;
            AdsType adsType = videoAdsDialog2.adsType;
            // Vote and VoiceRecordAd ads keep the player area and call b() on its
            // ExpandableLayout. Every other ad type hides playerView and shows the ivEndVideo
            // image in its place.
            if ((adsType instanceof AdsType.Vote) || (adsType instanceof AdsType.VoiceRecordAd)) {
                ((ExpandableLayout) videoAdsDialog2.findCachedView(R.id.exLytPlayer)).b();
            } else {
                PlayerView playerView = (PlayerView) videoAdsDialog2.findCachedView(R.id.playerView);
                Intrinsics.checkNotNullExpressionValue(playerView, "playerView");
                playerView.setVisibility(8);
                ImageView imageView = (ImageView) this.fragment.findCachedView(R.id.ivEndVideo);
                Intrinsics.checkNotNullExpressionValue(imageView, "ivEndVideo");
                imageView.setVisibility(0);
            }
            ((ExpandableLayout) this.fragment.findCachedView(R.id.exLytViewStub)).c();
            // This is the only place shown that makes the dialog cancelable by back and by
            // touching outside. getDialog() is null when the fragment has no dialog, so each call
            // is checked separately.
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
        // 2 only shows the loading bar. It stays visible until a 3 hides it again.
        ProgressBar progressBar3 = (ProgressBar) this.fragment.findCachedView(R.id.pbLoading);
        Intrinsics.checkNotNullExpressionValue(progressBar3, "pbLoading");
        progressBar3.setVisibility(0);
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
    public final void o0(boolean value) {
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
