/*
 * Opens the report dialog for one comment id. The dialog gets a SubmitReportHandler bound to the
 * same activity and id, so the text the dialog produces is submitted for that comment.
 */
package app.comment.actions;

import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity;

import ads.video.ReportDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowReportDialogHandler extends Lambda implements Function0 {
    public final CommentListActivity activity;
    public final int commentId;

    public ShowReportDialogHandler(CommentListActivity commentListActivity, int commentId) {
        super(0);
        this.activity = commentListActivity;
        this.commentId = commentId;
    }

    @Override
    public final Object invoke() {
        final ReportDialog reportDialog = new ReportDialog(new SubmitReportHandler(this.activity, this.commentId));
        reportDialog.show(this.activity.getSupportFragmentManager(), "REPORT_DIALOG");
        return Unit.INSTANCE;
    }
}
