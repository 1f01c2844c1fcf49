/*
 * Retries the comment list. It first hides the error view by calling showErrorView with false and
 * an empty message, then asks the view model to load comments again.
 */
package app.comment.actions;

import app.base.StatusHost;

import com.ixvilin.sanjab.feature.comment.CommentsViewModel;
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshCommentsHandler extends Lambda implements Function0 {
    public final CommentListActivity activity;

    public RefreshCommentsHandler(CommentListActivity commentListActivity) {
        super(0);
        this.activity = commentListActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit;
        this.activity.showErrorView(false, "", true, null, null, null);
        CommentListActivity.Companion companion = CommentListActivity.Companion;
        CommentsViewModel viewModel = this.activity.getViewModel();
        // Unlike the load-more path, the page counter is left unchanged, so the reload uses
        // whatever page the view model currently holds.
        viewModel.loadComments();
        unit = Unit.INSTANCE;
        return unit;
    }
}
