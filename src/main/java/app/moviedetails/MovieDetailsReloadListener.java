/*
 * Zero-argument callback that asks the fragment's view model to load the video again through
 * loadVideo. It holds only the fragment and does nothing else before returning Unit.
 */
package app.moviedetails;

import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MovieDetailsReloadListener extends Lambda implements Function0 {
    public final MovieDetailsFragment fragment;

    public MovieDetailsReloadListener(MovieDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MovieDetailsFragment detailsFragment = fragment;
        detailsFragment.getViewModel().loadVideo();
        return Unit.INSTANCE;
    }
}
