package ads.video;

import android.view.View;
import android.widget.SeekBar;

import com.ixvilin.sanjab.R;

/**
 * The dialog's progressUpdater (kind 10): while the recorded voice plays, moves sbAudio to the audio
 * player's position and comes back half a second later. AudioStateListener posts it when playing
 * starts and removes it when playing stops.
 */
public final class AudioProgressRunnable implements Runnable {
    public final VideoAdsDialog dialog;
    public final int kind;

    public AudioProgressRunnable(VideoAdsDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final void run() {
        View viewStub = this.dialog.viewStub;
        if (this.kind != 10 || this.dialog.audioPlayer == null || viewStub == null) {
            return;
        }
        ((SeekBar) viewStub.findViewById(R.id.sbAudio)).setProgress((int) this.dialog.audioPlayer.getCurrentPosition());
        if (this.dialog.audioPlayer.isPlaying()) {
            this.dialog.handler.postDelayed(this, 500L);
        }
    }
}
