/*
 * Base MediaRouter.Callback that turns most route events into no-ops.
 */
package app.ui;

import android.media.MediaRouter;

/**
 * Every override here is final, so subclasses cannot receive these events. The abstract callback
 * left for subclasses to implement is onRouteVolumeChanged, which MediaRouter.Callback declares
 * and this class does not define.
 */
public abstract class MediaRouteCallbackAdapter extends MediaRouter.Callback {
    public MediaRouteCallbackAdapter() {
        super();
    }

    @Override
    public final void onRouteAdded(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
    }

    @Override
    public final void onRouteChanged(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
    }

    @Override
    public final void onRouteGrouped(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo, MediaRouter.RouteGroup routeGroup, int index) {
    }

    @Override
    public final void onRoutePresentationDisplayChanged(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
        // Unlike the empty overrides, this one delegates to the framework's default, though
        // subclasses still cannot override it.
        super.onRoutePresentationDisplayChanged(mediaRouter, routeInfo);
    }

    @Override
    public final void onRouteRemoved(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo) {
    }

    @Override
    public final void onRouteSelected(MediaRouter mediaRouter, int type, MediaRouter.RouteInfo routeInfo) {
    }

    @Override
    public final void onRouteUngrouped(MediaRouter mediaRouter, MediaRouter.RouteInfo routeInfo, MediaRouter.RouteGroup routeGroup) {
    }

    @Override
    public final void onRouteUnselected(MediaRouter mediaRouter, int type, MediaRouter.RouteInfo routeInfo) {
    }
}
