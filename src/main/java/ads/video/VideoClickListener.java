package ads.video;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.fragment.app.DialogFragment;

import com.ixvilin.sanjab.R;
import com.google.android.exoplayer2.w_2;

import app.ui.ViewUtilsKt;

/**
 * One class serves several buttons. `which` 0 opens the ButtonLink URL, 1 closes, 2 closes and
 * then runs onDismissed, and any other value drives the recorded-audio player.
 */
public final class VideoClickListener implements View.OnClickListener {
    public final int which;
    public final VideoAdsDialog dialog;

    public VideoClickListener(VideoAdsDialog videoAdsDialog, int i) {
        this.which = i;
        this.dialog = videoAdsDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.which) {
            case 0: {
                VideoAdsDialog videoAdsDialog = this.dialog;
                uf.j_2.f(videoAdsDialog, "this$0");
                // Only valid when adsType is a ButtonLink; any other type throws
                // ClassCastException here.
                String link = ((AdsType.ButtonLink) videoAdsDialog.adsType).link;
                // The context is taken before dismiss(), while the fragment is still attached.
                Context requireContext = videoAdsDialog.requireContext();
                uf.j_2.e(requireContext, "requireContext()");
                ViewUtilsKt.openUrl(requireContext, link);
                videoAdsDialog.dismiss();
                return;
            }
            case 1: {
                DialogFragment dialogFragment = this.dialog;
                uf.j_2.f(dialogFragment, "this$0");
                dialogFragment.dismiss();
                return;
            }
            case 2: {
                VideoAdsDialog videoAdsDialog = this.dialog;
                uf.j_2.f(videoAdsDialog, "this$0");
                videoAdsDialog.dismiss();
                // onDismissed is optional and runs only after dismiss() has been requested.
                tf.a_2<if_.l_2> onDismissed = videoAdsDialog.onDismissed;
                if (onDismissed != null) {
                    onDismissed.q();
                }
                return;
            }
            default: {
                VideoAdsDialog videoAdsDialog = this.dialog;
                uf.j_2.f(videoAdsDialog, "this$0");
                // audioPlayer is assigned only in onRecordingSaved, which is also the only place
                // that attaches this listener with `which` 3, so it is non-null here.
                com.google.android.exoplayer2.d_2 audioPlayer = videoAdsDialog.audioPlayer;
                uf.j_2.c(audioPlayer);
                if (audioPlayer.F()) {
                    w_2 player = videoAdsDialog.audioPlayer;
                    if (player != null) {
                        player.y(false);
                    }
                } else {
                    View viewStub = videoAdsDialog.viewStub;
                    if (viewStub == null) {
                        uf.j_2.l("viewStub");
                        throw null;
                    }
                    // The seek bar position is compared with its max to detect audio that has
                    // finished.
                    int progress = ((SeekBar) viewStub.findViewById(R.id.sbAudio)).getProgress();
                    View viewStub2 = videoAdsDialog.viewStub;
                    if (viewStub2 == null) {
                        uf.j_2.l("viewStub");
                        throw null;
                    }
                    // Restart from the beginning when the audio has already played to the end
                    if (progress == ((SeekBar) viewStub2.findViewById(R.id.sbAudio)).getMax()) {
                        com.google.android.exoplayer2.d_2 seekPlayer = videoAdsDialog.audioPlayer;
                        if (seekPlayer != null) {
                            seekPlayer.d0(5, 0L);
                        }
                    }
                    w_2 player = videoAdsDialog.audioPlayer;
                    if (player != null) {
                        player.y(true);
                    }
                }
                return;
            }
        }
    }
}
