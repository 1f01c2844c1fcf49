/*
 * Click handler for the dialog's ad buttons and audio player, with the behaviour picked by the
 * which code. Code 0 opens the ButtonLink URL and dismisses, 1 only dismisses, and 2 dismisses and
 * fires onDismissed. Any other value, such as the 3 that onRecordingSaved passes, toggles playback
 * of the recorded clip.
 */
package ads.video;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.ixvilin.sanjab.R;
import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.Player;

import app.ui.ViewUtilsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class VideoClickListener implements View.OnClickListener {
    public final int which;
    public final VideoAdsDialog dialog;

    public VideoClickListener(VideoAdsDialog videoAdsDialog, int which) {
        this.which = which;
        this.dialog = videoAdsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                VideoAdsDialog videoAdsDialog = this.dialog;
                Intrinsics.checkNotNullParameter(videoAdsDialog, "this$0");
                // Mode 0 requires adsType to be a ButtonLink; any other type throws
                // ClassCastException before the URL opens.
                String link = ((AdsType.ButtonLink) videoAdsDialog.adsType).link;
                // The context is taken before dismiss(), since requireContext() throws once the
                // fragment is detached.
                Context requireContext = videoAdsDialog.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                ViewUtilsKt.openUrl(requireContext, link);
                videoAdsDialog.dismiss();
                return;
            }
            case 1: {
                DialogFragment dialogFragment = this.dialog;
                Intrinsics.checkNotNullParameter(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            }
            case 2: {
                VideoAdsDialog videoAdsDialog = this.dialog;
                Intrinsics.checkNotNullParameter(videoAdsDialog, "this$0");
                videoAdsDialog.dismiss();
                Function0<Unit> onDismissed = videoAdsDialog.onDismissed;
                // Unlike mode 1, this branch also notifies the owner through onDismissed.
                if (onDismissed != null) {
                    onDismissed.invoke();
                }
                return;
            }
            default: {
                VideoAdsDialog videoAdsDialog = this.dialog;
                Intrinsics.checkNotNullParameter(videoAdsDialog, "this$0");
                BasePlayer audioPlayer = videoAdsDialog.audioPlayer;
                // The play/pause button is wired only after onRecordingSaved has built
                // audioPlayer, so it is non-null here; checkNotNull throws otherwise.
                Intrinsics.checkNotNull(audioPlayer);
                // isPlaying decides the toggle. A playing clip pauses by clearing playWhenReady;
                // otherwise playback resumes.
                if (audioPlayer.isPlaying()) {
                    Player player = videoAdsDialog.audioPlayer;
                    if (player != null) {
                        player.setPlayWhenReady(false);
                    }
                } else {
                    View viewStub = videoAdsDialog.viewStub;
                    if (viewStub == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewStub");
                        throw null;
                    }
                    // Reads the seek bar rather than the player's position. Any value short of
                    // max, for example 40 of 100, resumes from where playback paused.
                    int progress = ((SeekBar) viewStub.findViewById(R.id.sbAudio)).getProgress();
                    View viewStub2 = videoAdsDialog.viewStub;
                    if (viewStub2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewStub");
                        throw null;
                    }
                    // Restart from the beginning when the audio has already played to the end
                    if (progress == ((SeekBar) viewStub2.findViewById(R.id.sbAudio)).getMax()) {
                        BasePlayer seekPlayer = videoAdsDialog.audioPlayer;
                        if (seekPlayer != null) {
                            seekPlayer.seekTo(0L);
                        }
                    }
                    Player player = videoAdsDialog.audioPlayer;
                    if (player != null) {
                        // Resumes playback, or starts it from 0 after the rewind above.
                        player.setPlayWhenReady(true);
                    }
                }
                return;
            }
        }
    }
}
