package imagelistener;

import com.facebook.imagepipeline.producers.ProducerListener;
import com.facebook.imagepipeline.request.ImageRequest;

/**
 * Adds named request lifecycle callbacks to ProducerListener. isPrefetch is passed to start, cancellation and
 * failure, but not to onRequestIdAssigned.
 */
public interface RequestEventListener extends ProducerListener {
    public  void onRequestStart(final ImageRequest request, final Object callerContext,
                                    final String requestId, final boolean isPrefetch);
    public  void onRequestCancellation(final ImageRequest request, final String requestId, final boolean isPrefetch);
    public  void onRequestFailure(final ImageRequest request, final String requestId, Throwable throwable, final boolean isPrefetch);
    public  void onRequestIdAssigned(final String requestId);
}
