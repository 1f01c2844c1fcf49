/*
 * Runs when the comment list asks for the next page. It loads only if the view model says more
 * comments exist and the pagination progress bar is not already showing. It then shows the bar,
 * advances the view model's page counter and starts a load. The bar's visibility therefore works
 * as the in-flight flag, shared with whatever code hides it once a page arrives.
 */
package app.comment.actions;

import android.view.View;
import android.widget.ProgressBar;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.feature.comment.CommentsViewModel;
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.ui.ViewUtilsKt;

public final class LoadMoreHandler extends Lambda implements Function0 {
    public final CommentListActivity activity;

    public LoadMoreHandler(CommentListActivity commentListActivity) {
        super(0);
        this.activity = commentListActivity;
    }

    @Override
    public final Object invoke() {
        ProgressBar progressBar;
        CommentListActivity.Companion companion = CommentListActivity.Companion;
        CommentsViewModel viewModel = this.activity.getViewModel();
        CommentListActivity commentListActivity = this.activity;
        if (viewModel.hasMoreComments) {
            progressBar = (ProgressBar) commentListActivity.findCachedView(R.id.pbPagination);
            // A visible pagination bar means a page request is already in
            // flight. Hiding the bar elsewhere is what allows the next load.
            if (!(progressBar.getVisibility() == View.VISIBLE)) {
                CommentListActivity pagingActivity = this.activity;
                progressBar = (ProgressBar) pagingActivity.findCachedView(R.id.pbPagination);
                Intrinsics.checkNotNullExpressionValue(progressBar, "pbPagination");
                ViewUtilsKt.show(progressBar);
                CommentsViewModel pagingModel = pagingActivity.getViewModel();
                // The counter moves before loadComments is called, so it already holds the next
                // page number when the load starts; for example, page 1 becomes 2.
                pagingModel.page++;
                pagingModel.loadComments();
            }
        }
        // Unit is returned only to satisfy the Kotlin Function0 signature.
        return Unit.INSTANCE;
    }
}
