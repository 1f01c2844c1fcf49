/*
 * Turns the outcome of a comment send request into the view model's sendResult. Any error sets
 * false; a successful response sets its isOk() value.
 */
package ui.listeners;

import com.ixvilin.sanjab.feature.comment.CommentsViewModel;

import app.base.BaseApiModel;
import app.base.BaseErrorObserver;

import kotlin.jvm.internal.Intrinsics;

public final class CommentsObserver extends BaseErrorObserver {
    public final CommentsViewModel viewModel;

    public CommentsObserver(CommentsViewModel commentsViewModel, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = commentsViewModel;
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // The error itself is discarded. Only the false result reaches the view model.
        this.viewModel.sendResult.setValue(Boolean.FALSE);
    }

    @Override
    public final void onSuccess(Object result) {
        // The result must be a BaseApiModel. Any other type throws ClassCastException before
        // sendResult changes.
        BaseApiModel response = (BaseApiModel) result;
        Intrinsics.checkNotNullParameter(response, "t");
        this.viewModel.sendResult.setValue(response.isOk());
    }
}
