package imagelistener;

import com.facebook.imagepipeline.producers.ProducerContext;
import com.facebook.imagepipeline.producers.ProducerListener2;

/**
 * Adds named producer start, finish, failure and cancellation callbacks to ProducerListener2. Each takes the
 * request's ProducerContext.
 */
public interface ProducerEventListener extends ProducerListener2 {
    public  void onProducerStart(final ProducerContext context);
    public  void onProducerFinish(final ProducerContext context);
    public  void onProducerFailure(final ProducerContext context, final Throwable throwable);
    public  void onProducerCancellation(final ProducerContext context);
}
