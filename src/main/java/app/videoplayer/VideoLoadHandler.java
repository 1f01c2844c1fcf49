/*
 * Handles the response of a video request for the player activity. It always reports playback as
 * stopped first. It then either stores the VideoModel and initialises the player, or shows the
 * server-error toast. result works as a marker: Unit means a branch has already finished its work,
 * and null means nothing usable arrived, so the shared toast below fires.
 */
package app.videoplayer;

import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;

import app.base.BaseApiModel;
import app.ui.ApiResponses;
import app.ui.ViewUtilsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoLoadHandler extends Lambda<Unit> implements Function1<BaseApiModel, Unit> {
    @Override
    public final Unit invoke(BaseApiModel response) {
        activity.onPlayingChanged(false);
        Unit result;
        if (response != null) {
            // Messages that fail isSuccessful end here with a toast; result is set so the fallback
            // below does not show a second toast.
            if (!ApiResponses.ApiResponseChecker.isSuccessful(response.getMessages())) {
                String message = activity.getString(com.ixvilin.sanjab.R.string.server_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.server_error)");
                ViewUtilsKt.showToast(message);
                result = Unit.INSTANCE;
            } else if (response.getExtra() == null) {
                String message = activity.getString(com.ixvilin.sanjab.R.string.server_error);
                Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.server_error)");
                ViewUtilsKt.showToast(message);
                result = Unit.INSTANCE;
            } else {
                // The extra must be a VideoModel; any other type throws ClassCastException.
                VideoModel model = (VideoModel) response.getExtra();
                if (model != null) {
                    // The model is stored on the activity before initPlayer() is called, and
                    // result stays Unit, so no toast fires.
                    activity.video = model;
                    activity.initPlayer();
                    result = Unit.INSTANCE;
                } else {
                    result = null;
                }
            }
        } else {
            // A null response leaves result null and falls through to the toast below.
            result = null;
        }

        // No response at all: still tell the user
        if (result == null) {
            String message = activity.getString(com.ixvilin.sanjab.R.string.server_error);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.server_error)");
            ViewUtilsKt.showToast(message);
        }

        // Every branch returns Unit; the outcome shows only through the activity's state and the
        // toast.
        return Unit.INSTANCE;
    }

    public VideoLoadHandler(VideoPlayerActivity activity) {
        super(1);
        this.activity = activity;
    }
    public final VideoPlayerActivity activity;

}
