package imagelistener;

import com.facebook.imagepipeline.producers.b1_2;
import com.facebook.imagepipeline.producers.f1_2;
import com.facebook.imagepipeline.producers.z0_2;

/**
 * Adds named producer start, finish, failure and cancellation callbacks to b1_2. Start takes a
 * z0_2 context, the others an f1_2.
 */
public interface ProducerEventListener extends b1_2 {
    public  void onProducerStart(final z0_2 context);
    public  void onProducerFinish(final f1_2 context);
    public  void onProducerFailure(final f1_2 context, final Throwable t);
    public  void onProducerCancellation(final f1_2 context);
}
