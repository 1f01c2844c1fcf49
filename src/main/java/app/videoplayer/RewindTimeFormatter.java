/*
 * Three-argument callback that takes hour, minute and second strings, combines them with
 * ViewUtilsKt.formatTime and writes the result into the activity's tvSeekToPosition label.
 * GestureHandler passes it along with the position read after a rewind.
 */
package app.videoplayer;

import android.widget.TextView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;

import app.ui.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RewindTimeFormatter extends Lambda<Unit> implements Function3<String, String, String, Unit> {
    @Override
    public final Unit invoke(String hour, String minute, String second) {
        // A null part throws NullPointerException here, before the label is touched.
        Intrinsics.checkNotNullParameter(hour, "hour");
        Intrinsics.checkNotNullParameter(minute, "minute");
        Intrinsics.checkNotNullParameter(second, "second");
        ((TextView) activity.findCachedView(R.id.tvSeekToPosition)).setText((CharSequence) ViewUtilsKt.formatTime(hour, minute, second));
        return Unit.INSTANCE;
    }

    public RewindTimeFormatter(VideoPlayerActivity activity) {
        super(3);
        this.activity = activity;
    }
    public final VideoPlayerActivity activity;

}
