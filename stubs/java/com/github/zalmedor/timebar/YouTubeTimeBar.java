// Stand-in for YouTubeTimeBar of the YouTube-style time bar library (not served by any registry; its
// preview, YouTubeTimeBarPreview, is in the app): ExoPlayer's DefaultTimeBar with the two listener
// sets the player fills, and the segment the position is in.
package com.github.zalmedor.timebar;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;
import com.google.android.exoplayer2.ui.TimeBar;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class YouTubeTimeBar extends DefaultTimeBar {

    /** Told when the position enters a segment, or leaves the segments. */
    public interface SegmentListener {
        void onSegmentChanged(YouTubeTimeBar timeBar, TimeBarSegment newSegment);

        void onSegmentLeft(YouTubeTimeBar timeBar);
    }

    /** Told when the user starts, moves and ends a scrub. */
    public final Set<TimeBar.OnScrubListener> scrubListeners = new CopyOnWriteArraySet<>();
    public final Set<SegmentListener> segmentListeners = new CopyOnWriteArraySet<>();
    public List<TimeBarSegment> segments = new ArrayList<>();
    private TimeBarSegment currentSegment;

    public YouTubeTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.addListener(new TimeBar.OnScrubListener() {
            @Override
            public void onScrubStart(TimeBar timeBar, long position) {
                for (TimeBar.OnScrubListener l : scrubListeners) l.onScrubStart(timeBar, position);
            }

            @Override
            public void onScrubMove(TimeBar timeBar, long position) {
                for (TimeBar.OnScrubListener l : scrubListeners) l.onScrubMove(timeBar, position);
            }

            @Override
            public void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
                for (TimeBar.OnScrubListener l : scrubListeners) l.onScrubStop(timeBar, position, canceled);
            }
        });
    }

    @Override
    public void setPosition(long position) {
        super.setPosition(position);
        TimeBarSegment found = null;
        for (TimeBarSegment s : segments) {
            if (position >= s.getStartTimeMs() && position < s.getEndTimeMs()) found = s;
        }
        if (found == currentSegment) return;
        currentSegment = found;
        for (SegmentListener l : segmentListeners) {
            if (found != null) l.onSegmentChanged(this, found);
            else l.onSegmentLeft(this);
        }
    }
}
