/*
 * Seeks the dialog's audio player when the user drags the sbAudio bar. Progress set from code is
 * ignored, and the touch start and stop callbacks do nothing.
 */
package ads.video;

import android.view.View;
import android.widget.SeekBar;

import com.ixvilin.sanjab.R;

import kotlin.jvm.internal.Intrinsics;

public final class AudioSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final VideoAdsDialog fragment;

    public AudioSeekListener(VideoAdsDialog videoAdsDialog) {
        this.fragment = videoAdsDialog;
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Checking fromUser stops the bar's own updates from code, such as the jump to max when
        // audio playback ends, from seeking the player again.
        if (fromUser) {
            VideoAdsDialog videoAdsDialog = this.fragment;
            com.google.android.exoplayer2.BasePlayer player = videoAdsDialog.audioPlayer;
            if (player != null) {
                View view = videoAdsDialog.viewStub;
                if (view != null) {
                    // The bar's max is set from the player's duration, so its progress is a
                    // position in the same unit that seekTo takes.
                    player.seekTo(((SeekBar) view.findViewById(R.id.sbAudio)).getProgress());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewStub");
                    throw null;
                }
            }
            return;
        }
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override // android.widget.SeekBar.OnSeekBarChangeListener
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
