/*
 * Hooks one drawee controller up to perf tracking. setEnabled(true) builds the controller, origin
 * and request listeners once, all writing the shared requestState and some handed this monitor,
 * then registers them on the controller. setEnabled(false) unregisters the same instances but
 * keeps them. The two notify methods turn a state into an ImagePerfData snapshot and pass it to
 * the data listeners.
 */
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
    public final PipelineDraweeController controller;
    /**
     * Owned here and shared with the perf listeners created in setEnabled, so they all write one
     * state object.
     */
    public final ImagePerfState requestState;
    public final Supplier<Boolean> asyncLogging;
    /**
     * Starts as null, and no method here adds entries, so both notify methods check for null or
     * empty first. A copy-on-write list lets the loops iterate while entries are added or removed.
     */
    public CopyOnWriteArrayList<ImagePerfDataListener> listeners;
    /**
     * Set only by setEnabled and read by both notify methods.
     */
    public boolean attached;
    /**
     * These five listeners are created lazily on the first enable, then kept across disable and
     * re-enable, so the same instances are added and removed each time.
     */
    public ImagePerfControllerListener2 controllerListener;
    public ImagePerfImageOriginListener imageOriginListener;
    public ImagePerfRequestListener perfRequestListener;
    public ForwardingRequestListener forwardingRequestListener;
    public ImageOriginRequestListener imageOriginRequestListener;

    public ImageRequestAttachment(MonotonicClock clock, PipelineDraweeController controller, Supplier<Boolean> asyncLogging) {
        super(clock, controller, asyncLogging);
        this.clock = clock;
        this.controller = controller;
        this.requestState = new ImagePerfState();
        this.asyncLogging = asyncLogging;
    }

    /**
     * The requestState parameter shadows the field; snapshot runs on the parameter. Nothing happens
     * while detached or with no listeners.
     */
    public final void notifyListenersOfVisibilityStateUpdate(ImagePerfState requestState, int visibilityState) {
        if (attached && listeners != null && !listeners.isEmpty()) {
            ImagePerfData snapshot = requestState.snapshot();
            for (ImagePerfDataListener listener : listeners) {
                listener.onImageVisibilityUpdated(snapshot, visibilityState);
            }
        }
    }

    /**
     * The new status is written to the passed state before any check, so it is recorded even when
     * no listener is told.
     */
    public final void notifyStatusUpdated(ImagePerfState requestState, int newState) {
        requestState.setImageLoadStatus(newState);
        if (attached && listeners != null) {
            if (!listeners.isEmpty()) {
                // For status 3 the on-screen size comes from the top-level drawable's bounds, for
                // example 300 by 200 pixels. It is written to the field requestState rather than
                // the parameter, so when the two differ the snapshot below lacks that size.
                if (newState == 3) {
                    DraweeHierarchy hierarchy = controller.getHierarchy();
                    if (hierarchy != null && hierarchy.getTopLevelDrawable() != null) {
                        Rect bounds = hierarchy.getTopLevelDrawable().getBounds();
                        this.requestState.setOnScreenWidth(bounds.width());
                        this.requestState.setOnScreenHeight(bounds.height());
                    }
                }
                // One snapshot is taken and shared by every listener in this round.
                ImagePerfData snapshot = requestState.snapshot();
                for (ImagePerfDataListener listener : listeners) {
                    listener.onImageLoadStatusUpdated(snapshot, newState);
                }
            }
        }
    }

    public final void setEnabled(boolean attached) {
        this.attached = attached;
        if (attached) {
            // Each null check means a repeated enable reuses the existing instance rather than
            // building a new one.
            if (controllerListener == null) {
                controllerListener =
                        new ImagePerfControllerListener2(clock, requestState, this, asyncLogging, Suppliers.BOOLEAN_FALSE);
            }
            // perfRequestListener and imageOriginListener must exist before
            // imageOriginRequestListener and forwardingRequestListener, which wrap them.
            if (perfRequestListener == null) {
                perfRequestListener = new ImagePerfRequestListener(clock, requestState);
            }
            if (imageOriginListener == null) {
                imageOriginListener = new ImagePerfImageOriginListener(requestState, this);
            }
            if (imageOriginRequestListener == null) {
                imageOriginRequestListener = new ImageOriginRequestListener(controller.getId(), imageOriginListener);
            } else {
                // On re-enable the existing origin request listener is rebound to the controller's
                // current id instead of being rebuilt.
                imageOriginRequestListener.init(controller.getId());
            }
            if (forwardingRequestListener == null) {
                forwardingRequestListener = new ForwardingRequestListener(perfRequestListener, imageOriginRequestListener);
            }
            // Registration order is the origin listener, then the controller listener, then the
            // forwarding request listener, which wraps both the perf request listener and the
            // origin request listener.
            if (imageOriginListener != null) {
                controller.addImageOriginListener(imageOriginListener);
            }
            if (controllerListener != null) {
                controller.addControllerListener2(controllerListener);
            }
            if (forwardingRequestListener != null) {
                controller.addRequestListener(forwardingRequestListener);
            }
        } else {
            // Detaching only unregisters. The listener objects and requestState are kept, so a
            // later enable re-adds the same instances, which keep writing to the same state.
            if (imageOriginListener != null) {
                controller.removeImageOriginListener(imageOriginListener);
            }
            if (controllerListener != null) {
                controller.removeControllerListener2(controllerListener);
            }
            if (forwardingRequestListener != null) {
                controller.removeRequestListener(forwardingRequestListener);
            }
        }
    }
}
