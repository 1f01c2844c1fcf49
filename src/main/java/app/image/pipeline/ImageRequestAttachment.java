package app.image.pipeline;

import android.graphics.Rect;
import com.facebook.common.time.MonotonicClock;
import com.facebook.common.internal.Supplier;
import com.facebook.common.internal.Suppliers;
import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.interfaces.DraweeHierarchy;
import com.facebook.drawee.backends.pipeline.info.ImagePerfData;
import com.facebook.drawee.backends.pipeline.info.ImagePerfMonitor;
import com.facebook.drawee.backends.pipeline.info.internal.ImagePerfImageOriginListener;
import com.facebook.drawee.backends.pipeline.info.internal.ImagePerfControllerListener2;
import com.facebook.drawee.backends.pipeline.info.internal.ImagePerfRequestListener;
import com.facebook.imagepipeline.listener.ForwardingRequestListener;
import com.facebook.drawee.backends.pipeline.info.ImageOriginRequestListener;
import com.facebook.drawee.backends.pipeline.info.ImagePerfDataListener;
import com.facebook.drawee.backends.pipeline.info.ImagePerfState;
import java.util.HashSet;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Connects perf and request listeners to one PipelineDraweeController and forwards status and visibility
 * updates to the ImagePerfDataListener entries, only while attached.
 */
public final class ImageRequestAttachment extends ImagePerfMonitor {
    public final MonotonicClock clock;
    public final PipelineDraweeController imagePipelineContext;
    /**
     * Owned here and shared with the perf listeners created in setEnabled, so they all write one
     * state object.
     */
    public final ImagePerfState requestState;
    public final Supplier<Boolean> prefetchSupplier;
    public CopyOnWriteArrayList<ImagePerfDataListener> listeners;
    public boolean attached;
    public ImagePerfControllerListener2 requestListenerCallback;
    public ImagePerfImageOriginListener visibilityCallback;
    public ImagePerfRequestListener loadingCallback;
    public ForwardingRequestListener viewportListener;
    public ImageOriginRequestListener animatedDrawableHandler;

    public ImageRequestAttachment(MonotonicClock clock, PipelineDraweeController imagePipelineContext, Supplier<Boolean> prefetchSupplier) {
        super(clock, imagePipelineContext, prefetchSupplier);
        this.clock = clock;
        this.imagePipelineContext = imagePipelineContext;
        this.requestState = new ImagePerfState();
        this.prefetchSupplier = prefetchSupplier;
    }

    /**
     * The requestState parameter shadows the field; snapshot runs on the parameter. Nothing happens
     * while detached or with no listeners.
     */
    public final void notifyListenersOfVisibilityStateUpdate(ImagePerfState requestState, int visibilityState) {
        if (attached && listeners != null && !listeners.isEmpty()) {
            ImagePerfData snapshot = requestState.snapshot();
            for (ImagePerfDataListener l : listeners) {
                l.onImageVisibilityUpdated(snapshot, visibilityState);
            }
        }
    }

    public final void notifyStatusUpdated(ImagePerfState requestState, int newState) {
        // Recorded even when detached; listeners are notified only when attached and the list is
        // non-empty.
        requestState.setImageLoadStatus(newState);
        if (attached && listeners != null) {
            if (!listeners.isEmpty()) {
                // For state 3 the size goes into the field, not the parameter, from the top
                // drawable's bounds; with no hierarchy or top drawable the previous size stays.
                if (newState == 3) {
                    DraweeHierarchy hierarchy = imagePipelineContext.getHierarchy();
                    if (hierarchy != null && hierarchy.getTopLevelDrawable() != null) {
                        Rect bounds = hierarchy.getTopLevelDrawable().getBounds();
                        this.requestState.setOnScreenWidth(bounds.width());
                        this.requestState.setOnScreenHeight(bounds.height());
                    }
                }
                ImagePerfData snapshot = requestState.snapshot();
                for (ImagePerfDataListener l : listeners) {
                    l.onImageLoadStatusUpdated(snapshot, newState);
                }
            }
        }
    }

    /**
     * Listener objects are created once and reused, so re-attaching registers the same instances
     * and detaching never discards them.
     */
    public final void setEnabled(boolean attached) {
        this.attached = attached;
        if (attached) {
            if (requestListenerCallback == null) {
                requestListenerCallback =
                        new ImagePerfControllerListener2(clock, requestState, this, prefetchSupplier, Suppliers.BOOLEAN_FALSE);
            }
            // loadingCallback and visibilityCallback must exist before animatedDrawableHandler and
            // viewportListener, which wrap them.
            if (loadingCallback == null) {
                loadingCallback = new ImagePerfRequestListener(clock, requestState);
            }
            if (visibilityCallback == null) {
                visibilityCallback = new ImagePerfImageOriginListener(requestState, this);
            }
            if (animatedDrawableHandler == null) {
                animatedDrawableHandler = new ImageOriginRequestListener(imagePipelineContext.getId(), visibilityCallback);
            } else {
                // On re-attach the handler is kept but takes the controller's current id.
                animatedDrawableHandler.init(imagePipelineContext.getId());
            }
            if (viewportListener == null) {
                viewportListener = new ForwardingRequestListener(loadingCallback, animatedDrawableHandler);
            }
            if (visibilityCallback != null) {
                imagePipelineContext.addImageOriginListener(visibilityCallback);
            }
            if (requestListenerCallback != null) {
                // The group is locked while adding, as on the removal path below.
                imagePipelineContext.addControllerListener2(requestListenerCallback);
            }
            if (viewportListener != null) {
                imagePipelineContext.addRequestListener(viewportListener);
            }
        } else {
            // Detach undoes each registration. With a forwarding listener only this callback is
            // removed, locking the controller and then the forwarder; if this callback is the sole
            // listener the slot is cleared; any other listener stays.
            if (visibilityCallback != null) {
                imagePipelineContext.removeImageOriginListener(visibilityCallback);
            }
            if (requestListenerCallback != null) {
                // Removes one entry by index; a callback added twice leaves one copy.
                imagePipelineContext.removeControllerListener2(requestListenerCallback);
            }
            if (viewportListener != null) {
                // A null set has nothing to remove and is skipped.
                imagePipelineContext.removeRequestListener(viewportListener);
            }
        }
    }
}
