/*
 * A reusable holder for one image request's data, with public fields set directly. build turns the
 * current values into an ImageRequestSnapshot, and reset restores defaults for the next request.
 * Unset times and sizes hold -1 and priority defaults to 1.
 */
package app.image.pipeline;

import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

public final class MutableImageRequest {
    public String requestId;
    public String imageUri;
    public ImageRequest imageRequest;
    public ImageInfo imageInfo;
    public ImageRequest lowResRequest;
    public ImageRequest thumbnailRequest;
    public ImageRequest[] additionalRequests;
    public String contextTag;
    public boolean progressiveEnabled;
    public Throwable error;
    public Object callerContext;
    /**
     * -1 marks a time not yet recorded, so a difference of two times is meaningful only when
     * neither is -1. For example, finishTime 900 minus an unset submitTime gives 901, which is not
     * a duration.
     */
    public long submitTime = -1L;
    public long startTime = -1L;
    public long enqueueTime = -1L;
    public long fetchTime = -1L;
    public long decodeTime = -1L;
    public long finishTime = -1L;
    public long firstByteTime = -1L;
    public int priority = 1;
    public int resizedWidth = -1;
    public int resizedHeight = -1;
    public int visibilityState = -1;
    public int imageOrigin = -1;
    public long dataTime = -1L;
    public long uiTime = -1L;
    public long completeTime = -1L;
    public ControllerListener2.Extras extraData;

    /**
     * Restores every field to its default except requestId and startTime, which keep their values
     * across reset, so a caller reusing the holder must set those itself.
     */
    public final void reset() {
        this.imageUri = null;
        this.imageRequest = null;
        this.callerContext = null;
        this.imageInfo = null;
        this.lowResRequest = null;
        this.thumbnailRequest = null;
        this.additionalRequests = null;
        this.priority = 1;
        this.contextTag = null;
        this.progressiveEnabled = false;
        this.resizedWidth = -1;
        this.resizedHeight = -1;
        this.error = null;
        this.visibilityState = -1;
        this.imageOrigin = -1;
        this.extraData = null;
        this.finishTime = -1L;
        this.firstByteTime = -1L;
        this.submitTime = -1L;
        this.enqueueTime = -1L;
        this.fetchTime = -1L;
        this.decodeTime = -1L;
        this.dataTime = -1L;
        this.uiTime = -1L;
        this.completeTime = -1L;
    }

    /**
     * Passes the current values by position to the snapshot constructor, so this argument order
     * must match its parameter list. extraTag and dimensionsInfo are always passed as null.
     */
    public final ImageRequestSnapshot build() {
        return new ImageRequestSnapshot(
                requestId,
                imageUri,
                imageRequest,
                callerContext,
                imageInfo,
                lowResRequest,
                thumbnailRequest,
                additionalRequests,
                submitTime,
                startTime,
                enqueueTime,
                fetchTime,
                decodeTime,
                finishTime,
                firstByteTime,
                priority,
                contextTag,
                progressiveEnabled,
                resizedWidth,
                resizedHeight,
                error,
                imageOrigin,
                dataTime,
                uiTime,
                null,
                completeTime,
                null,
                extraData);
    }
}
