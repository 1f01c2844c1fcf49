/*
 * Forwards a Boolean to the fragment's setProgressVisible to show or hide the progress indicator,
 * always with false as the second argument.
 */
package app.moviedetails;

import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;

import app.base.BaseFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BooleanStateHandler extends Lambda implements Function1 {
    public final MovieDetailsFragment fragment;

    public BooleanStateHandler(MovieDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean visible = (Boolean) value;
        BaseFragment baseFragment = fragment;
        // A null value fails this check with an exception instead of reaching setProgressVisible.
        Intrinsics.checkNotNullExpressionValue(visible, "it");
        baseFragment.setProgressVisible(visible, false);
        return Unit.INSTANCE;
    }
}
