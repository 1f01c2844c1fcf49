/*
 * Passes each Boolean loading value it receives to the activity's setLoading, always with false as
 * the second argument, as a one-argument Kotlin function.
 */
package app.comment.actions;

import com.ixvilin.sanjab.core.base.BaseActivity;
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingStateHandler extends Lambda implements Function1 {
    public final CommentListActivity activity;

    public LoadingStateHandler(CommentListActivity commentListActivity) {
        super(1);
        this.activity = commentListActivity;
    }

    @Override
    public final Object invoke(Object value) {
        BaseActivity commentListActivity = this.activity;
        Boolean loading = (Boolean) value;
        // The value must be a non-null Boolean. A null throws here before setLoading is reached,
        // and a non-Boolean already fails at the cast above.
        Intrinsics.checkNotNullExpressionValue(loading, "it");
        commentListActivity.setLoading(loading, false);
        return Unit.INSTANCE;
    }
}
