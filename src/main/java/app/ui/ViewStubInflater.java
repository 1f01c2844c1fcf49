/*
 * Turns a ViewStub inflation into a coroutine. When the stub inflates, it wraps the stored
 * four-argument handler, the stub and the inflated view in a ViewStubInflateCoroutine. It then
 * launches that coroutine in GlobalScope with the supplied context.
 */
package app.ui;

import android.view.View;
import android.view.ViewStub;

import kotlin.jvm.functions.Function4;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;

public final class ViewStubInflater implements ViewStub.OnInflateListener {
    public final Function4 handler;
    public final CoroutineContext context;

    public ViewStubInflater(CoroutineContext coroutineContext, Function4 stubInflateHandler) {
        super();
        this.context = coroutineContext;
        this.handler = stubInflateHandler;
    }

    @Override
    public final void onInflate(ViewStub viewStub, View view) {
        final CoroutineContext context = this.context;
        final Function4 handler = this.handler;
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(handler, "$handler");
        ViewStubInflateCoroutine coroutine = new ViewStubInflateCoroutine(handler, viewStub, view);
        // GlobalScope is tied to no lifecycle. The coroutine is cancelled only if the supplied
        // context carries a Job that something cancels.
        BuildersKt.launch(GlobalScope.INSTANCE, context, CoroutineStart.DEFAULT, coroutine);
    }
}
