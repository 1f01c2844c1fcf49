package app.ui;

import android.view.View;
import android.view.ViewStub;

import handlers.StubInflateHandler;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

/**
 * Runs the inflate handler in a coroutine once the stub has been inflated.
 */
public final class ViewStubInflater implements ViewStub.OnInflateListener {
    public final Function3 handler;
    public final CoroutineContext context;

    public ViewStubInflater(CoroutineContext coroutineContext, StubInflateHandler stubInflateHandler) {
        super();
        this.context = coroutineContext;
        this.handler = stubInflateHandler;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        final CoroutineContext context = this.context;
        final Function3 handler = this.handler;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(handler, "$handler");
        ViewStubInflateCoroutine coroutine = new ViewStubInflateCoroutine(handler, viewStub, view, null);
        // GlobalScope ties the coroutine to no view or activity lifecycle. It runs in the given
        // context even after the view is gone.
        BuildersKt.launch(GlobalScope.INSTANCE, context, CoroutineStart.DEFAULT, coroutine);
    }
}
