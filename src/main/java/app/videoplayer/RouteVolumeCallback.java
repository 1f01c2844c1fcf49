/*
 * MediaRouter callback that reacts only to route volume changes, by asking the activity to refresh
 * its volume icon. Other callbacks come from MediaRouteCallbackAdapter.
 */
package app.videoplayer;

import android.media.MediaRouter;

import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity;

import app.ui.MediaRouteCallbackAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class RouteVolumeCallback extends MediaRouteCallbackAdapter {
    @Override
    public final void onRouteVolumeChanged(MediaRouter router, MediaRouter.RouteInfo info) {
        Intrinsics.checkNotNullParameter(router, "router");
        Intrinsics.checkNotNullParameter(info, "info");
        // updateVolumeIcon takes no arguments, so the router and route info are not used here
        // beyond the null checks.
        activity.updateVolumeIcon();
    }

    public RouteVolumeCallback(VideoPlayerActivity activity) {
        super();
        this.activity = activity;
    }
    public final VideoPlayerActivity activity;

}
