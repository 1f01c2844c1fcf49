/*
 * Starts the report flow for one comment. Given the comment id, it shows a confirmation dialog
 * with the report_agreement text. It passes the dialog a ShowReportDialogHandler bound to the same
 * activity and id, which in turn hands that id on to SubmitReportHandler.
 */
package app.comment.actions;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity;

import ads.video.ConfirmDialog;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReportAgreementHandler extends Lambda implements Function1 {
    public final CommentListActivity activity;

    public ReportAgreementHandler(CommentListActivity commentListActivity) {
        super(1);
        this.activity = commentListActivity;
    }

    @Override
    public final Object invoke(Object item) {
        // The argument arrives as an untyped Object and must be a Number, so any other type throws
        // ClassCastException. Its int value is the comment id carried through the rest of the
        // chain.
        int commentId = ((Number) item).intValue();
        ConfirmDialog confirmDialog;
        CommentListActivity commentListActivity = this.activity;
        CommentListActivity.Companion companion = CommentListActivity.Companion;
        String agreementText = commentListActivity.getString(R.string.report_agreement);
        Intrinsics.checkNotNullExpressionValue(agreementText, "getString(R.string.report_agreement)");
        String message = agreementText;
        ShowReportDialogHandler showReportDialogHandler = new ShowReportDialogHandler(commentListActivity, commentId);
        confirmDialog = new ConfirmDialog(message, showReportDialogHandler);
        confirmDialog.show(commentListActivity.getSupportFragmentManager(), " CONFIRM_DIALOG");
        return Unit.INSTANCE;
    }
}
