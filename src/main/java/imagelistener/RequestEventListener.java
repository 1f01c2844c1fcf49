package imagelistener;

import com.facebook.imagepipeline.producers.c1_2;
import com.facebook.imagepipeline.request.a_2;

/**
 * Adds named request lifecycle callbacks to c1_2. isPrefetch is passed to start, cancellation and
 * failure, but not to onRequestIdAssigned.
 */
public interface RequestEventListener extends c1_2 {
    public  void onRequestStart(final a_2 request, final Object context,
                                    final String requestId, final boolean isPrefetch);
    public  void onRequestCancellation(final a_2 request, final String requestId, final boolean isPrefetch);
    public  void onRequestFailure(final a_2 request, final String requestId, Throwable t, final boolean isPrefetch);
    public  void onRequestIdAssigned(final String requestId);
}
