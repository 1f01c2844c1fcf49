/*
 * Dialog that plays an ad video with ExoPlayer and inflates, below it, one of several interactive
 * layouts chosen by the AdsType. onViewCreated builds the video player, loads a raw resource or
 * the videoLink, starts playback and inflates the sub-layout through a ViewStub whose inflate
 * listener is attached first. For the voice-record layout, onRecordingSaved loads the saved file
 * into a second player whose play/pause button VideoClickListener handles. Views are looked up
 * through a cache that onDestroyView clears. onDetach releases both players before the detach
 * callback runs.
 */
package ads.video;

import android.graphics.Color;
import android.content.pm.PackageManager;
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
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.exoplayer2.upstream.RawResourceDataSource;

import java.util.LinkedHashMap;

import app.ui.ViewUtilsKt;

import recorder.AudioRecorder;
import recorder.RecorderListener;

import com.google.common.collect.ImmutableList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class VideoAdsDialog extends DialogFragment implements RecorderListener {
    public static final int $stable;
    public final Runnable progressUpdater;
    /**
     * Chooses the inflated sub-layout and, through casts in the click listeners, which payload
     * those listeners read.
     */
    public final AdsType adsType;
    /**
     * Player for the recorded voice clip: null until a recording is saved, rebuilt on each save,
     * and released in onDetach.
     */
    public SimpleExoPlayer audioPlayer;
    public final Context context;
    public Handler handler;
    public final Function0<Unit> onDetachCallback;
    public final Function0<Unit> onDismissed;
    public final Function1<String, Unit> onError;
    /**
     * Video player, created in onViewCreated and released in onDetach.
     */
    public SimpleExoPlayer player;
    /**
     * RecordTouchListener does no recording work while this is null, though it still swaps the
     * icons.
     */
    public AudioRecorder recorder;
    /**
     * When non-null, this raw resource plays instead of videoLink.
     */
    public final Integer rawResId;
    public final String videoLink;
    /**
     * Root of the inflated sub-layout. Reading it before it is set throws Kotlin's
     * uninitialized-property exception.
     */
    public View viewStub;
    /**
     * Result of the last matching permission request; true only when both storage permissions were
     * granted.
     */
    public boolean permissionsGranted;
    public int requestCode = 200;
    /**
     * RecordTouchListener requests this pair with requestCode. Their order fixes which
     * grantResults index belongs to which permission.
     */
    public String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"};
    /**
     * Maps view id to view for findCachedView. It is a raw type, so values are cast on read.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();

    static {
        $stable = 0;
        new Companion(null);
    }

    /**
     * Default-argument constructor. Mask bit 2 selects the default videoLink, 4 a null rawResId,
     * and 16/32/64 null callbacks. Context and adsType have no default. For example, mask 116
     * (4|16|32|64) leaves only videoLink supplied.
     */
    public VideoAdsDialog(Context context, String videoLink, Integer rawResId, AdsType adsType, Function0 onDetachCallback, Function0 onDismissed, Function1 onError, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? "https://media.example/wp-content/uploads/2019/11/video-story-1.mp4" : videoLink, (mask & 4) != 0 ? null : rawResId, adsType, (mask & 16) != 0 ? null : onDetachCallback, (mask & 32) != 0 ? null : onDismissed, (mask & 64) != 0 ? null : onError);
    }

    public VideoAdsDialog(Context context, String videoLink, Integer rawResId, AdsType adsType, Function0<Unit> onDetachCallback, Function0<Unit> onDismissed, Function1<? super String, Unit> onError) {
        Intrinsics.checkNotNullParameter(context, "mContext");
        Intrinsics.checkNotNullParameter(videoLink, "videoLink");
        Intrinsics.checkNotNullParameter(adsType, "adsType");
        this.context = context;
        this.videoLink = videoLink;
        this.rawResId = rawResId;
        this.adsType = adsType;
        this.onDetachCallback = onDetachCallback;
        this.onDismissed = onDismissed;
        // The unchecked cast narrows the stored callback's parameter type from ? super String to
        // String.
        this.onError = (Function1<String, Unit>) onError;
        this.progressUpdater = new AudioProgressRunnable(this, 10);
    }

    @Override
    public final void onRecordingSaved(String filePath) {
        Timber.d("Recorded");
        // unit stays null only when filePath is null, and that case selects the toast below
        // instead of the player setup.
        Unit unit = null;
        if (filePath != null) {
            // The audio seek bar goes back to 0 for the new clip, so its first play does not take
            // the rewind-at-end path in VideoClickListener.
            View viewStub = this.viewStub;
            if (viewStub == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewStub");
                throw null;
            }
            ((SeekBar) viewStub.findViewById(R.id.sbAudio)).setProgress(0);
            View viewStub2 = this.viewStub;
            if (viewStub2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewStub");
                throw null;
            }
            View cardView = (CardView) viewStub2.findViewById(R.id.cvPlayer);
            Intrinsics.checkNotNullExpressionValue(cardView, "viewStub.cvPlayer");
            cardView.setVisibility(View.VISIBLE);
            // A separate player for the recording, with decoder fallback so that another decoder
            // is tried if the preferred one fails to initialise.
            DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this.context);
            renderersFactory.setEnableDecoderFallback(true);
            SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this.context, renderersFactory);
            this.audioPlayer = builder.build();
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(Uri.parse(filePath));
            MediaItem mediaItem = mediaItemBuilder.build();
            Player basePlayer = this.audioPlayer;
            Intrinsics.checkNotNull(basePlayer);
            basePlayer.setMediaItems(ImmutableList.of(mediaItem));
            SimpleExoPlayer audioPlayer = this.audioPlayer;
            Intrinsics.checkNotNull(audioPlayer);
            audioPlayer.prepare();
            SimpleExoPlayer audioPlayer2 = this.audioPlayer;
            Intrinsics.checkNotNull(audioPlayer2);
            // The player is prepared but not started; playback waits for the play/pause button.
            audioPlayer2.setPlayWhenReady(false);
            SimpleExoPlayer audioPlayer3 = this.audioPlayer;
            Intrinsics.checkNotNull(audioPlayer3);
            audioPlayer3.getPlaybackState();
            SimpleExoPlayer audioPlayer4 = this.audioPlayer;
            Intrinsics.checkNotNull(audioPlayer4);
            audioPlayer4.addListener(new AudioStateListener(this));
            // Code 3 sends taps to the default branch of VideoClickListener, which toggles this
            // audio player.
            View viewStub3 = this.viewStub;
            if (viewStub3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewStub");
                throw null;
            }
            ((ImageView) viewStub3.findViewById(R.id.ivPlayPause)).setOnClickListener(new VideoClickListener(this, 3));
            unit = Unit.INSTANCE;
        }
        if (unit == null) {
            // Shown when no file path arrived.
            ViewUtilsKt.showToast("\u062e\u0637\u0627 \u062f\u0631 \u0636\u0628\u0637 \u0635\u062f\u0627");
        }
    }

    @Override
    public final void onRecordingFailed() {
    }

    @Override
    public final void onRecordingStarted() {
        Timber.d("Ready");
    }

    /**
     * Returns the view for id from the cache, or finds it under getView() and caches it. It
     * returns null when there is no root view yet or the id is absent. Nulls are not cached, so a
     * later call tries the lookup again.
     */
    public final View findCachedView(int id) {
        LinkedHashMap cache = this.viewCache;
        View view = (View) cache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root != null) {
                view = root.findViewById(id);
                if (view != null) {
                    cache.put(Integer.valueOf(id), view);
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
        // Clearing drops views of the destroyed hierarchy, so a recreated view is looked up afresh
        // instead of returning stale ones.
        this.viewCache.clear();
    }

    @Override
    public final void onDetach() {
        // Both players are released first, so onDetachCallback runs only after they are gone.
        super.onDetach();
        SimpleExoPlayer player = this.player;
        if (player != null) {
            player.release();
        }
        SimpleExoPlayer audioPlayer = this.audioPlayer;
        if (audioPlayer != null) {
            audioPlayer.release();
        }
        Function0<Unit> onDetachCallback = this.onDetachCallback;
        if (onDetachCallback != null) {
            onDetachCallback.invoke();
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == this.requestCode) {
            // Needs at least two results with the first two granted, matching the write-then-read
            // order of permissions; for example, results GRANTED and DENIED give false. Results
            // for any other request code leave the flag as it was.
            this.permissionsGranted = grantResults.length > 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED;
        }
        if (!this.permissionsGranted) {
            Timber.d("Accept permissions");
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because DialogFragment attaches the returned view itself.
        return inflater.inflate(R.layout.dialog_ads_video_player_layout, container, false);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // A transparent window background, so only the inflated layout's own shapes show.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null) {
            // Back presses and touches outside cannot close the dialog; it ends through its own
            // buttons or dismiss().
            dialog2.setCancelable(false);
        }
        Dialog dialog3 = getDialog();
        if (dialog3 != null) {
            dialog3.setCanceledOnTouchOutside(false);
        }
        // Decoder fallback lets ExoPlayer try another decoder when the first choice fails to
        // initialise.
        DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(this.context);
        renderersFactory.setEnableDecoderFallback(true);
        SimpleExoPlayer.Builder builder = new SimpleExoPlayer.Builder(this.context, renderersFactory);
        this.player = builder.build();
        ((PlayerView) findCachedView(R.id.playerView)).setPlayer(this.player);
        // A raw resource id takes precedence; videoLink is used only when rawResId is null.
        Integer resId = this.rawResId;
        MediaItem mediaItem;
        if (resId != null) {
            Uri buildRawResourceUri = RawResourceDataSource.buildRawResourceUri(resId.intValue());
            Intrinsics.checkNotNullExpressionValue(buildRawResourceUri, "buildRawResourceUri(it)");
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(buildRawResourceUri);
            mediaItem = mediaItemBuilder.build();
        } else {
            String link = this.videoLink;
            MediaItem.Builder mediaItemBuilder = new MediaItem.Builder();
            mediaItemBuilder.setUri(link == null ? null : Uri.parse(link));
            mediaItem = mediaItemBuilder.build();
        }
        Player basePlayer = this.player;
        Intrinsics.checkNotNull(basePlayer);
        basePlayer.setMediaItems(ImmutableList.of(mediaItem));
        SimpleExoPlayer player = this.player;
        Intrinsics.checkNotNull(player);
        player.prepare();
        SimpleExoPlayer player2 = this.player;
        Intrinsics.checkNotNull(player2);
        // Autoplay: playback starts as soon as enough has buffered.
        player2.setPlayWhenReady(true);
        SimpleExoPlayer player3 = this.player;
        Intrinsics.checkNotNull(player3);
        player3.getPlaybackState();
        ((PlayerView) findCachedView(R.id.playerView)).setPlayer(this.player);
        SimpleExoPlayer player4 = this.player;
        Intrinsics.checkNotNull(player4);
        player4.addListener(new VideoStateListener(this));
        // Each AdsType maps to a layout for the ViewStub. VoiceRecordAd gets the voice-record
        // layout, Vote the vote layout, and every other listed type the generic ads button; an
        // unlisted subclass keeps the stub's own layout. The inflate listener is set before
        // inflate() so that it sees the inflated view.
        AdsType type = this.adsType;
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
        ((ViewStub) findCachedView(R.id.subView)).setOnInflateListener(new ViewStateInflateListener(this));
        ((ViewStub) findCachedView(R.id.subView)).inflate();
    }

    /**
     * Empty holder that the static block creates once; it has no members.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
