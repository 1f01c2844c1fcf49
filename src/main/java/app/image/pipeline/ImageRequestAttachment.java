package app.image.pipeline;

import android.graphics.Rect;
import app.clock.EpochClock;
import app.image.common.Supplier;
import app.image.common.Suppliers;
import app.image.controller.ImageController;
import app.image.hierarchy.ImageHierarchy;
import app.image.info.DecodedImageInfo;
import app.image.listener.ListenerGroup;
import app.image.perf.OriginPerfListener;
import app.image.perf.RequestPerfListener;
import app.image.perf.TimingPerfListener;
import app.image.request.CombinedRequestListener;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connects perf and request listeners to one ImageController and forwards status and visibility
 * updates to the ImageRequestStateListener entries, only while attached.
 */
public final class ImageRequestAttachment implements ImageRequestListener {
    public final EpochClock clock;
    public final ImageController imagePipelineContext;
    /**
     * Owned here and shared with the perf listeners created in setAttached, so they all write one
     * state object.
     */
    public final MutableImageRequest requestState;
    public final Supplier<Boolean> prefetchSupplier;
    public CopyOnWriteArrayList<ImageRequestStateListener> listeners;
    public boolean attached;
    public RequestPerfListener requestListenerCallback;
    public OriginPerfListener visibilityCallback;
    public TimingPerfListener loadingCallback;
    public CombinedRequestListener viewportListener;
    public AnimatedDrawableHandler animatedDrawableHandler;

    public ImageRequestAttachment(EpochClock clock, ImageController imagePipelineContext, Supplier<Boolean> prefetchSupplier) {
        this.clock = clock;
        this.imagePipelineContext = imagePipelineContext;
        this.requestState = new MutableImageRequest();
        this.prefetchSupplier = prefetchSupplier;
    }

    /**
     * The requestState parameter shadows the field; build runs on the parameter. Nothing happens
     * while detached or with no listeners.
     */
    public final void onRequestSubmit(MutableImageRequest requestState, int requestOrigin) {
        if (attached && listeners != null && !listeners.isEmpty()) {
            requestState.build();
            for (ImageRequestStateListener l : listeners) {
                l.onStatusUpdated();
            }
        }
    }

    public final void onRequestVisibilityChanged(MutableImageRequest requestState, int newState) {
        // Recorded even when detached; listeners are notified only when attached and the list is
        // non-empty.
        requestState.visibilityState = newState;
        if (attached && listeners != null) {
            if (!listeners.isEmpty()) {
                // For state 3 the size goes into the field, not the parameter, from the top
                // drawable's bounds; with no hierarchy or top drawable the previous size stays.
                if (newState == 3) {
                    ImageHierarchy hierarchy = imagePipelineContext.hierarchy;
                    if (hierarchy != null && hierarchy.getTopDrawable() != null) {
                        Rect bounds = hierarchy.getTopDrawable().getBounds();
                        this.requestState.resizedWidth = bounds.width();
                        this.requestState.resizedHeight = bounds.height();
                    }
                }
                requestState.build();
                for (ImageRequestStateListener l : listeners) {
                    l.onVisibilityUpdated();
                }
            }
        }
    }

    /**
     * Listener objects are created once and reused, so re-attaching registers the same instances
     * and detaching never discards them.
     */
    public final void setAttached(boolean attached) {
        this.attached = attached;
        if (attached) {
            if (requestListenerCallback == null) {
                requestListenerCallback =
                        new RequestPerfListener(clock, requestState, this, prefetchSupplier, Suppliers.DEFAULT);
            }
            // loadingCallback and visibilityCallback must exist before animatedDrawableHandler and
            // viewportListener, which wrap them.
            if (loadingCallback == null) {
                loadingCallback = new TimingPerfListener(clock, requestState);
            }
            if (visibilityCallback == null) {
                visibilityCallback = new OriginPerfListener(requestState, this);
            }
            if (animatedDrawableHandler == null) {
                animatedDrawableHandler = new AnimatedDrawableHandler(imagePipelineContext.id, visibilityCallback);
            } else {
                // On re-attach the handler is kept but takes the controller's current id.
                animatedDrawableHandler.id = imagePipelineContext.id;
            }
            if (viewportListener == null) {
                viewportListener = new CombinedRequestListener(loadingCallback, animatedDrawableHandler);
            }
            if (visibilityCallback != null) {
                imagePipelineContext.addImageOriginListener(visibilityCallback);
            }
            if (requestListenerCallback != null) {
                ListenerGroup<DecodedImageInfo> controllerListener = imagePipelineContext.controllerListener;
                // The group is locked while adding, as on the removal path below.
                synchronized (controllerListener) {
                    controllerListener.listeners.add(requestListenerCallback);
                }
            }
            if (viewportListener != null) {
                imagePipelineContext.addRequestListener(viewportListener);
            }
        } else {
            // Detach undoes each registration. With a forwarding listener only this callback is
            // removed, locking the controller and then the forwarder; if this callback is the sole
            // listener the slot is cleared; any other listener stays.
            if (visibilityCallback != null) {
                synchronized (imagePipelineContext) {
                    ImageOriginListener originListener = imagePipelineContext.imageOriginListener;
                    if (originListener instanceof ForwardingImageOriginListener) {
                        ForwardingImageOriginListener forwarding = (ForwardingImageOriginListener) originListener;
                        synchronized (forwarding) {
                            forwarding.listeners.remove(visibilityCallback);
                        }
                    } else if (originListener == visibilityCallback) {
                        imagePipelineContext.imageOriginListener = null;
                    }
                }
            }
            if (requestListenerCallback != null) {
                ListenerGroup controllerListener = imagePipelineContext.controllerListener;
                synchronized (controllerListener) {
                    // Removes one entry by index; a callback added twice leaves one copy.
                    int index = controllerListener.listeners.indexOf(requestListenerCallback);
                    if (index != -1) {
                        controllerListener.listeners.remove(index);
                    }
                }
            }
            if (viewportListener != null) {
                synchronized (imagePipelineContext) {
                    HashSet requestListeners = imagePipelineContext.requestListeners;
                    // A null set has nothing to remove and is skipped.
                    if (requestListeners != null) {
                        requestListeners.remove(viewportListener);
                    }
                }
            }
        }
    }
}
