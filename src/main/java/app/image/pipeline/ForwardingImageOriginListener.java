/*
 * Fans each image-origin callback out to a list of listeners. The list is copied from the given
 * array or set at construction, so later changes to that array or set are not seen.
 */
package app.image.pipeline;

import com.facebook.common.logging.FLogDefaultLoggingDelegate;
import com.facebook.drawee.backends.pipeline.info.ImageOriginListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;

public final class ForwardingImageOriginListener implements ImageOriginListener {
  public final ArrayList<ImageOriginListener> listeners;

  public ForwardingImageOriginListener(ImageOriginListener... listeners) {
    this.listeners = new ArrayList<>(listeners.length);
    Collections.addAll(this.listeners, listeners);
  }

  public ForwardingImageOriginListener(Set<ImageOriginListener> listeners) {
    this.listeners = new ArrayList<>(listeners);
  }

  @Override
  public final synchronized void onImageLoaded(
      String controllerId, int imageOrigin, boolean successful, String uriString) {
    // The size is read once, and the list is never modified after construction; null entries are
    // skipped.
    for (int i = 0, numListeners = listeners.size(); i < numListeners; i++) {
      ImageOriginListener listener = listeners.get(i);
      if (listener == null) {
        continue;
      }

      try {
        listener.onImageLoaded(controllerId, imageOrigin, successful, uriString);
      } catch (Exception e) {
        FLogDefaultLoggingDelegate.getInstance().e(
            "ForwardingImageOriginListener", "InternalListener exception in onImageLoaded", e);
      }
    }
  }
}
