/*
 * No-argument callback that sets the activity's stored position to 0; ContinuationObserver runs it
 * after a successful response.
 */
package app.videoplayer;

import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetPositionAction extends Lambda<Unit> implements Function0<Unit> {
    @Override
    public final Unit invoke() {
        activity.position = 0L;

        return Unit.INSTANCE;
    }

    public ResetPositionAction(VideoPlayerActivity activity) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.activity = activity;
    }
    public final VideoPlayerActivity activity;

}
