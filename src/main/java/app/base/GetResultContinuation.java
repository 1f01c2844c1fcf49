/*
 * Holds the suspended state of BaseApiDataSource.getResult as a Kotlin coroutine continuation:
 * label records where the call paused, and result holds the value it resumes with. invokeSuspend
 * re-enters getResult with this object so the call can continue.
 */
package app.base;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(c = "com.ixvilin.sanjab.core.base.BaseApiDataSource", f = "BaseApiDataSource.kt", l = {16}, m = "getResult")
public final class GetResultContinuation<T> extends ContinuationImpl {

    public BaseApiDataSource savedSource;

    public Object result;

    public final BaseApiDataSource source;

    public int label;

    public GetResultContinuation(BaseApiDataSource baseApiDataSource, Continuation<? super GetResultContinuation> continuation) {
        super((Continuation) continuation);
        this.source = baseApiDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // marks the call as resumed so getResult continues from its saved label
        this.label |= Integer.MIN_VALUE;
        return this.source.getResult(null, this);
    }
}
