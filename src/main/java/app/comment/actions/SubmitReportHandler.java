/*
 * Takes the report text from the report dialog. When the text is non-null, it launches a
 * ReportVideoCoroutine with the activity, the comment id and the text. The launch uses the
 * activity's lifecycle scope, so the coroutine is cancelled if the activity is destroyed.
 */
package app.comment.actions;

import kotlinx.coroutines.BuildersKt;

import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.LifecycleOwnerKt;

public final class SubmitReportHandler extends Lambda implements Function1 {
    public final CommentListActivity activity;
    public final int commentId;

    public SubmitReportHandler(CommentListActivity commentListActivity, int commentId) {
        super(1);
        this.activity = commentListActivity;
        this.commentId = commentId;
    }

    @Override
    public final Object invoke(Object text) {
        CommentListActivity commentListActivity = this.activity;
        int commentId = this.commentId;
        CommentListActivity.Companion companion = CommentListActivity.Companion;
        // A null text means nothing is submitted, and the handler just returns Unit.
        if (text != null) {
            String message = (String) text;
            ReportVideoCoroutine coroutine = new ReportVideoCoroutine(commentListActivity, commentId, message, null);
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(commentListActivity), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, coroutine);
        }
        return Unit.INSTANCE;
    }
}
