/*
 * Receives segment changes and segment exits from the time bar and ignores them. Each method only
 * checks that timeBar is non-null and throws NullPointerException otherwise.
 */
package app.base;

import com.github.zalmedor.timebar.TimeBarSegment;
import com.github.zalmedor.timebar.YouTubeTimeBar;

import kotlin.jvm.internal.Intrinsics;

public final class TimeBarListener implements YouTubeTimeBar.SegmentListener {
    @Override
    public final void onSegmentChanged(YouTubeTimeBar timeBar, TimeBarSegment value) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
    }

    @Override
    public final void onSegmentLeft(YouTubeTimeBar timeBar) {
        Intrinsics.checkNotNullParameter(timeBar, "timeBar");
    }
}
