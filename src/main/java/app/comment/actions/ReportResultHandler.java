/*
 * Handles the Boolean outcome of a report submission. On success it closes the activity and shows
 * a fixed toast message. On failure it keeps the activity open and toasts the server_error string.
 */
package app.comment.actions;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.ViewUtilsKt;

public final class ReportResultHandler extends Lambda implements Function1 {
    public final CommentListActivity activity;

    public ReportResultHandler(CommentListActivity commentListActivity) {
        super(1);
        this.activity = commentListActivity;
    }

    @Override
    public final Object invoke(Object value) {
        String string2;
        Boolean succeeded = (Boolean) value;
        // A null result throws here, so neither toast is shown.
        Intrinsics.checkNotNullExpressionValue(succeeded, "it");
        string2 = "getString(R.string.server_error)";
        if (succeeded.booleanValue()) {
            // finish only schedules the close, so execution continues and the toast below is still
            // shown.
            this.activity.finish();
            ViewUtilsKt.showToast("\u0646\u0638\u0631 \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f \u0648 \u067e\u0633 \u0627\u0632 \u062a\u0627\u06cc\u06cc\u062f \u0645\u062f\u06cc\u0631\u06cc\u062a \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u0634\u0648\u062f");
        } else {
            CommentListActivity commentListActivity = this.activity;
            String message = commentListActivity.getString(R.string.server_error);
            Intrinsics.checkNotNullExpressionValue(message, string2);
            ViewUtilsKt.showToast(message);
        }
        return Unit.INSTANCE;
    }
}
