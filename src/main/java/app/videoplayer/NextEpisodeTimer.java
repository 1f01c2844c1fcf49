/*
 * Count-down timer bound to the video player activity. When it finishes, it looks up cvNextEpisode
 * through the activity's view cache and hides it with ViewUtilsKt.hide.
 */
package app.videoplayer;

import android.os.CountDownTimer;

import androidx.cardview.widget.CardView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;

import app.ui.ViewUtilsKt;
import kotlin.jvm.internal.Intrinsics;

/** Hides the "next episode" card once five seconds have passed. */
public final class NextEpisodeTimer extends CountDownTimer {
    public final VideoPlayerActivity activity;

    public NextEpisodeTimer(VideoPlayerActivity activity) {
        // The total length and the tick interval are both 5000 ms; only onFinish has work to do.
        super(5000L, 5000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
    }

    @Override
    public final void onFinish() {
        CardView cardView = (CardView) activity.findCachedView(R.id.cvNextEpisode);
        Intrinsics.checkNotNullExpressionValue(cardView, "cvNextEpisode");
        ViewUtilsKt.hide(cardView);
    }
}
