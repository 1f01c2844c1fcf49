/*
 * A read-only record produced by MutableImageRequest.build. Of the many request values passed to
 * its constructor, it stores only the caller context and the image info, both in final fields.
 */
package app.image.pipeline;

import com.facebook.fresco.ui.common.ControllerListener2;
import com.facebook.fresco.ui.common.DimensionsInfo;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;

public final class ImageRequestSnapshot {
  public final Object callerContext;
  public final ImageInfo imageInfo;

  public ImageRequestSnapshot(
      String requestId,
      String imageUri,
      ImageRequest imageRequest,
      Object callerContext,
      ImageInfo imageInfo,
      ImageRequest lowResRequest,
      ImageRequest thumbnailRequest,
      ImageRequest[] additionalRequests,
      long submitTime,
      long startTime,
      long enqueueTime,
      long fetchTime,
      long decodeTime,
      long finishTime,
      long firstByteTime,
      int priority,
      String contextTag,
      boolean progressiveEnabled,
      int resizedWidth,
      int resizedHeight,
      Throwable error,
      int imageOrigin,
      long dataTime,
      long uiTime,
      String extraTag,
      long completeTime,
      DimensionsInfo dimensionsInfo,
      ControllerListener2.Extras extraData) {
    // Both values are stored as given with no null check, so either is null when the builder's
    // field was unset or reset.
    this.callerContext = callerContext;
    this.imageInfo = imageInfo;
  }
}
