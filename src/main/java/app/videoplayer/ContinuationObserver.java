/*
 * Single observer that runs its stored callback, a ResetPositionAction, on any successful response
 * and only logs the message on failure. The Disposable passed to onSubscribe is null-checked but
 * never stored.
 */
package app.videoplayer;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.base.BaseApiModel;
import logging.Logger;

public final class ContinuationObserver implements SingleObserver {
    @Override
    public final void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, "d");
    }

    @Override
    public final void onSuccess(Object response) {
        // The cast requires the success value to be a BaseApiModel; any other type throws
        // ClassCastException before the callback runs.
        Intrinsics.checkNotNullParameter((BaseApiModel) response, "t");
        callback.invoke();
    }

    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "e");
        Logger.INSTANCE.error(throwable.getMessage());
    }

    public ContinuationObserver(ResetPositionAction callback) {
        this.callback = callback;
    }
    public final Function0<Unit> callback;

}
