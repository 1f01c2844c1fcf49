/*
 * Gives RequestEventListener implementations a base where every callback is empty. A subclass
 * overrides only the request or ultimate-producer events it needs and inherits no reaction for the
 * rest.
 */
package imagelistener;

import com.facebook.imagepipeline.request.ImageRequest;

import java.util.Map;

/**
 * Every callback does nothing and requiresExtraMap always returns false. Subclasses can override the
 * request callbacks and onUltimateProducerReached; the producer callbacks and requiresExtraMap are final.
 */
public class NoOpRequestListener implements RequestEventListener {
    /**
     * Producer-level callbacks are final and empty, so a subclass of this class cannot observe
     * individual producer stages.
     */
    @Override
    public final void onProducerFinishWithSuccess(String requestId, String producerName, Map extraMap) {
    }

    @Override
    public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
    }

    @Override
    public final void onProducerStart(String requestId, String producerName) {
    }

    @Override
    public final void onProducerEvent(String requestId, String producerName, String eventName) {
    }

    @Override
    public void onRequestCancellation(ImageRequest request, String requestId, boolean isPrefetch) {
    }

    @Override
    public void onUltimateProducerReached(String requestId, String producerName, boolean successful) {
    }

    @Override
    public final void onProducerFinishWithCancellation(String requestId, String producerName, Map extraMap) {
    }

    @Override
    public final boolean requiresExtraMap(String requestId) {
        return false;
    }

    /**
     * Failure and cancellation receive the same isPrefetch flag as onRequestStart, which lets a
     * subclass pair them by request id.
     */
    @Override
    public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
    }

    @Override
    public final void onProducerFinishWithFailure(String requestId, String producerName, Throwable throwable, Map<String, String> extraMap) {
    }

    @Override
    public void onRequestIdAssigned(String requestId) {
    }
}
