package imagelistener;

import com.facebook.imagepipeline.request.a_2;

import java.util.Map;

/**
 * Every callback does nothing and h always returns false. Subclasses can override the named
 * request callbacks and f; a, c, d, g, h and j are final and stay empty.
 */
public class NoOpRequestListener implements RequestEventListener {
    @Override
    public final void a(Map map, String requestId, String producerName) {
    }

    @Override
    public void onRequestStart(a_2 request, Object callerContext, String requestId, boolean isPrefetch) {
    }

    @Override
    public final void c(String requestId, String producerName) {
    }

    @Override
    public final void d(String requestId, String producerName) {
    }

    @Override
    public void onRequestCancellation(a_2 request, String requestId, boolean isPrefetch) {
    }

    @Override
    public void f(String requestId, String producerName, boolean successful) {
    }

    @Override
    public final void g(String requestId) {
    }

    @Override
    public final boolean h(String requestId) {
        return false;
    }

    @Override
    public void onRequestFailure(a_2 request, String requestId, Throwable throwable, boolean isPrefetch) {
    }

    @Override
    public final void j(String requestId, String producerName, Throwable throwable, Map<String, String> map) {
    }

    @Override
    public void onRequestIdAssigned(String requestId) {
    }
}
