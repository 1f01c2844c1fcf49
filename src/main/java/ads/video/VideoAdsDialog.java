package ads.video;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.DialogFragment;

import com.ixvilin.sanjab.R;
import com.google.android.exoplayer2.a0_2;
import com.google.android.exoplayer2.q_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;
import com.google.android.exoplayer2.w_2;

import java.util.LinkedHashMap;

import app.ui.ViewUtilsKt;

import recorder.AudioRecorder;
import recorder.RecorderListener;

import zb.t_2;

/**
 * Ad dialog that plays a video from a raw resource or a URL and inflates a panel chosen by adsType
 * into subView. It cannot be cancelled, so it closes only through the panel's buttons or the skip
 * button.
 */
public final class VideoAdsDialog extends DialogFragment implements RecorderListener {
    public static final int $stable;
    public final androidx.activity.b_2 backCallback;
    public final AdsType adsType;
    public a0_2 audioPlayer;
    public final Context context;
    public Handler handler;
    public final tf.a_2<if_.l_2> onDetachCallback;
    public final tf.a_2<if_.l_2> onDismissed;
    public final tf.l_2<String, if_.l_2> onError;
    public a0_2 player;
    public AudioRecorder recorder;
    public final Integer rawResId;
    public final String videoLink;
    public View viewStub;
    public boolean permissionsGranted;
    /**
     * Matched in onRequestPermissionsResult. The order of `permissions` fixes which grant result
     * sits at index 0 and index 1.
     */
    public int requestCode = 200;
    public String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    public LinkedHashMap viewCache = new LinkedHashMap();

    static {
        $stable = 0;
        new Companion(null);
    }

    /**
     * Default-argument constructor. Mask bit 2 selects the default videoLink, 4 a null rawResId,
     * and 16/32/64 null callbacks. Context and adsType have no default. For example, mask 116
     * (4|16|32|64) leaves only str supplied.
     */
    public VideoAdsDialog(Context context, String str, Integer num, AdsType adsType, tf.a_2 function0, tf.a_2 function02, tf.l_2 function1, int i, uf.e_2 marker) {
        this(context, (i & 2) != 0 ? "https://media.example/wp-content/uploads/2019/11/video-story-1.mp4" : str, (i & 4) != 0 ? null : num, adsType, (i & 16) != 0 ? null : function0, (i & 32) != 0 ? null : function02, (i & 64) != 0 ? null : function1);
    }

    public VideoAdsDialog(Context context, String str, Integer num, AdsType adsType, tf.a_2<if_.l_2> function0, tf.a_2<if_.l_2> function02, tf.l_2<? super String, if_.l_2> function1) {
        uf.j_2.f(context, "mContext");
        uf.j_2.f(str, "videoLink");
        uf.j_2.f(adsType, "adsType");
        this.context = context;
        this.videoLink = str;
        this.rawResId = num;
        this.adsType = adsType;
        this.onDetachCallback = function0;
        this.onDismissed = function02;
        this.onError = (tf.l_2<String, if_.l_2>) function1;
        this.backCallback = new androidx.activity.b_2(this, 10);
    }

    @Override
    public final void onRecordingSaved(String str) {
        vh.a_2.a.a("Recorded");
        if_.l_2 unit = null;
        if (str != null) {
            View viewStub = this.viewStub;
            if (viewStub == null) {
                uf.j_2.l("viewStub");
                throw null;
            }
            ((SeekBar) viewStub.findViewById(R.id.sbAudio)).setProgress(0);
            View viewStub2 = this.viewStub;
            if (viewStub2 == null) {
                uf.j_2.l("viewStub");
                throw null;
            }
            View cardView = (CardView) viewStub2.findViewById(R.id.cvPlayer);
            uf.j_2.e(cardView, "viewStub.cvPlayer");
            cardView.setVisibility(0);
            v8.d_2 renderersFactory = new v8.d_2(this.context);
            renderersFactory.e = true;
            com.google.android.exoplayer2.j_2 builder = new a0_2.a_2(this.context, renderersFactory).a;
            qa.a_2.e(!builder.t);
            builder.t = true;
            this.audioPlayer = new a0_2(builder);
            q_2.a_2 mediaItemBuilder = new q_2.a_2();
            mediaItemBuilder.b = Uri.parse(str);
            q_2 mediaItem = mediaItemBuilder.a();
            w_2 basePlayer = this.audioPlayer;
            uf.j_2.c(basePlayer);
            basePlayer.w(t_2.m(mediaItem));
            a0_2 audioPlayer = this.audioPlayer;
            uf.j_2.c(audioPlayer);
            audioPlayer.b();
            a0_2 audioPlayer2 = this.audioPlayer;
            uf.j_2.c(audioPlayer2);
            audioPlayer2.y(false);
            a0_2 audioPlayer3 = this.audioPlayer;
            uf.j_2.c(audioPlayer3);
            audioPlayer3.f0();
            audioPlayer3.b.v0();
            ((PlayerView) findCachedView(R.id.playerView)).setPlayer(this.audioPlayer);
            a0_2 audioPlayer4 = this.audioPlayer;
            uf.j_2.c(audioPlayer4);
            audioPlayer4.B(new AudioStateListener(this));
            View viewStub3 = this.viewStub;
            if (viewStub3 == null) {
                uf.j_2.l("viewStub");
                throw null;
            }
            ((ImageView) viewStub3.findViewById(R.id.ivPlayPause)).setOnClickListener(new VideoClickListener(this, 3));
            unit = if_.l_2.a;
        }
        if (unit == null) {
            ViewUtilsKt.showMessage("\u062e\u0637\u0627 \u062f\u0631 \u0636\u0628\u0637 \u0635\u062f\u0627");
        }
    }

    @Override
    public final void onRecordingFailed() {
    }

    @Override
    public final void onRecordingStarted() {
        vh.a_2.a.a("Ready");
    }

    /**
     * Caches views by id. Returns null before getView() exists or when the id is absent, and
     * callers dereference without checking, so every id used must exist in the inflated layout.
     */
    public final View findCachedView(int i) {
        LinkedHashMap linkedHashMap = this.viewCache;
        View view = (View) linkedHashMap.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                view = view2.findViewById(i);
                if (view != null) {
                    linkedHashMap.put(Integer.valueOf(i), view);
                } else {
                    return null;
                }
            } else {
                return null;
            }
        }
        return view;
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy; keeping them would hand stale views to a
        // recreated view.
        this.viewCache.clear();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        // Both players are released on detach, not on view destruction, and the detach callback
        // runs last.
        a0_2 player = this.player;
        if (player != null) {
            player.g0();
        }
        a0_2 audioPlayer = this.audioPlayer;
        if (audioPlayer != null) {
            audioPlayer.g0();
        }
        tf.a_2<if_.l_2> function0 = this.onDetachCallback;
        if (function0 != null) {
            function0.q();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        uf.j_2.f(strArr, "permissions");
        uf.j_2.f(iArr, "grantResults");
        super.onRequestPermissionsResult(i, strArr, iArr);
        if (i == this.requestCode) {
            // Needs at least two results, both 0. Other request codes leave the flag unchanged.
            // RecordTouchListener re-checks permissions on every press instead of reading this
            // flag.
            this.permissionsGranted = iArr.length > 1 && iArr[0] == 0 && iArr[1] == 0;
        }
        if (!this.permissionsGranted) {
            vh.a_2.a.a("Accept permissions");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        uf.j_2.f(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.dialog_ads_video_player_layout, viewGroup, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        uf.j_2.f(view, "view");
        super.onViewCreated(view, bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Color 0 is fully transparent, so only the layout's own content is visible.
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Back press and outside touches never close the dialog.
            dialog2.setCancelable(false);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(false);
        }
        v8.d_2 renderersFactory = new v8.d_2(this.context);
        renderersFactory.e = true;
        com.google.android.exoplayer2.j_2 builder = new a0_2.a_2(this.context, renderersFactory).a;
        qa.a_2.e(!builder.t);
        builder.t = true;
        this.player = new a0_2(builder);
        ((PlayerView) findCachedView(R.id.playerView)).setPlayer(this.player);
        Integer resId = this.rawResId;
        q_2 mediaItem;
        // rawResId takes precedence over videoLink when both are set.
        if (resId != null) {
            Uri buildRawResourceUri = RawResourceDataSource.buildRawResourceUri(resId.intValue());
            uf.j_2.e(buildRawResourceUri, "buildRawResourceUri(it)");
            q_2.a_2 mediaItemBuilder = new q_2.a_2();
            mediaItemBuilder.b = buildRawResourceUri;
            mediaItem = mediaItemBuilder.a();
        } else {
            String link = this.videoLink;
            q_2.a_2 mediaItemBuilder = new q_2.a_2();
            mediaItemBuilder.b = link == null ? null : Uri.parse(link);
            mediaItem = mediaItemBuilder.a();
        }
        w_2 basePlayer = this.player;
        uf.j_2.c(basePlayer);
        basePlayer.w(t_2.m(mediaItem));
        a0_2 player = this.player;
        uf.j_2.c(player);
        player.b();
        a0_2 player2 = this.player;
        uf.j_2.c(player2);
        player2.y(true);
        a0_2 player3 = this.player;
        uf.j_2.c(player3);
        player3.f0();
        player3.b.v0();
        ((PlayerView) findCachedView(R.id.playerView)).setPlayer(this.player);
        a0_2 player4 = this.player;
        uf.j_2.c(player4);
        player4.B(new VideoStateListener(this));
        AdsType type = this.adsType;
        // The stub's layout must be set before inflate(), because inflate() reads it once.
        if (type instanceof AdsType.ButtonLink) {
            ((ViewStub) findCachedView(R.id.subView)).setLayoutResource(R.layout.include_ads_button);
        } else if (type instanceof AdsType.Vote) {
            ((ViewStub) findCachedView(R.id.subView)).setLayoutResource(R.layout.include_vote_button);
        } else if (type instanceof AdsType.DeepLinkButton) {
            ((ViewStub) findCachedView(R.id.subView)).setLayoutResource(R.layout.include_ads_button);
        } else if (type instanceof AdsType.InterstitialAd) {
            ((ViewStub) findCachedView(R.id.subView)).setLayoutResource(R.layout.include_ads_button);
        } else if (type instanceof AdsType.NativeAd) {
            ((ViewStub) findCachedView(R.id.subView)).setLayoutResource(R.layout.include_ads_button);
        } else if (type instanceof AdsType.BannerAd) {
            ((ViewStub) findCachedView(R.id.subView)).setLayoutResource(R.layout.include_ads_button);
        } else if (type instanceof AdsType.VoiceRecordAd) {
            ((ViewStub) findCachedView(R.id.subView)).setLayoutResource(R.layout.include_ads_voice_record);
        }
        ((ViewStub) findCachedView(R.id.subView)).setOnInflateListener(new VideoStateListener2(this));
        ((ViewStub) findCachedView(R.id.subView)).inflate();
    }

    public static final class Companion {
        public Companion(uf.e_2 marker) {
        }
    }
}
