package app.moviedetails;

import com.bumptech.glide.manager.CoroutineLauncher;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;

import core.Unit;
import functions.Function1;
import internal.Lambda;
import lifecycle.LifecycleScopes;

public final class ReportSubmitAction extends Lambda implements Function1 {
    public final MovieDetailsFragment fragment;

    public ReportSubmitAction(MovieDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        String reason = (String) value;
        MovieDetailsFragment detailsFragment = fragment;
        int alphaIndex = MovieDetailsFragment.INITIAL_ALPHA_INDEX;
        detailsFragment.getClass();
        // A null reason means no reason was chosen, so nothing is sent.
        if (reason != null) {
            // The report runs in a coroutine on the fragment's lifecycle scope, with the reason
            // passed along.
            CoroutineLauncher.launch(LifecycleScopes.lifecycleScope(detailsFragment), null, null, new ReportVideoCoroutine(detailsFragment, reason, null), 3);
        }
        return Unit.INSTANCE;
    }
}
