/*
 * Receives the reason chosen in the report dialog and, when one is given, launches
 * ReportVideoCoroutine with the fragment and that reason in the fragment's lifecycle scope.
 */
package app.moviedetails;

import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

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
        // A null reason launches nothing. Using lifecycleScope ties the coroutine to the
        // fragment's lifecycle, so it is cancelled when that lifecycle is destroyed.
        if (reason != null) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(detailsFragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReportVideoCoroutine(detailsFragment, reason, null));
        }
        return Unit.INSTANCE;
    }
}
