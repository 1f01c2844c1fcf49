package app.ui;

import android.view.View;
import android.view.ViewStub;

import handlers.StubInflateHandler;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

import tf.r_2;

/**
 * Runs the inflate handler in a coroutine once the stub has been inflated.
 */
public final class ViewStubInflater implements ViewStub.OnInflateListener {
    public final r_2 handler;
    public final CoroutineContext context;

    public ViewStubInflater(CoroutineContext coroutineContext, StubInflateHandler stubInflateHandler) {
        super();
        this.context = coroutineContext;
        this.handler = stubInflateHandler;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        final CoroutineContext context = this.context;
        final r_2 handler = this.handler;
        Intrinsics.f(context, "$context");
        Intrinsics.f(handler, "$handler");
        ViewStubInflateCoroutine coroutine = new ViewStubInflateCoroutine(handler, viewStub, view, null);
        // GlobalScope ties the coroutine to no view or activity lifecycle. It runs in the given
        // context even after the view is gone.
        BuildersKt.launch(GlobalScope.INSTANCE, context, CoroutineStart.DEFAULT, coroutine);
    }
}
