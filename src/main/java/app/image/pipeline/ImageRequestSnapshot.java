package app.image.pipeline;

import app.image.info.DecodedImageInfo;
import app.image.listener.DimensionsInfo;
import app.image.listener.ImageLoadListener;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Built by MutableImageRequest.build(). Only callerContext and imageInfo are kept; every other
 * argument, timings included, is accepted and not stored.
 */
public final class ImageRequestSnapshot {
  public final Object callerContext;
  public final DecodedImageInfo imageInfo;

  public ImageRequestSnapshot(
      String requestId,
      String imageUri,
      ImageRequest imageRequest,
      Object callerContext,
      DecodedImageInfo imageInfo,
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
      ImageLoadListener.Extras progressListener) {
    this.callerContext = callerContext;
    this.imageInfo = imageInfo;
  }
}
