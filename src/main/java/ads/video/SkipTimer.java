/*
 * Counts down five seconds before the skip button works. Each tick advances the dialog's skip
 * progress ring; at the end the ring is hidden and the skip row is set to dismiss the dialog.
 */
package ads.video;

import android.os.CountDownTimer;
import android.view.View;
import android.widget.LinearLayout;

import com.app.adprogressbarlib.AdCircleProgress;
import com.ixvilin.sanjab.R;

import app.ui.ViewUtilsKt;

import kotlin.jvm.internal.Intrinsics;

public final class SkipTimer extends CountDownTimer {
    public static final int $stable;
    public final VideoAdsDialog dialog;

    static {
        $stable = 0;
    }

    public SkipTimer(VideoAdsDialog videoAdsDialog) {
        // 5000 ms in total with a tick every 50 ms, which is about 100 ticks.
        super(5000L, 50L);
        this.dialog = videoAdsDialog;
    }

    @Override
    public final void onFinish() {
        AdCircleProgress progress = (AdCircleProgress) this.dialog.findCachedView(R.id.pbSkip);
        Intrinsics.checkNotNullExpressionValue(progress, "pbSkip");
        ViewUtilsKt.hide(progress);
        View skipButton = (LinearLayout) this.dialog.findCachedView(R.id.llSkip);
        VideoAdsDialog videoAdsDialog = this.dialog;
        // Code 2 falls to the default branch of DeepLinkClickListener, a plain dismiss without
        // onDismissed.
        skipButton.setOnClickListener(new DeepLinkClickListener(videoAdsDialog, 2));
    }

    /**
     * Adds one to whatever the ring shows, so from 0 it ends near 100. CountDownTimer drops ticks
     * when the main thread is busy, which can leave it a little short.
     */
    @Override
    public final void onTick(long millisUntilFinished) {
        ((AdCircleProgress) this.dialog.findCachedView(R.id.pbSkip)).setProgress(((AdCircleProgress) this.dialog.findCachedView(R.id.pbSkip)).getProgress() + 1);
    }
}
