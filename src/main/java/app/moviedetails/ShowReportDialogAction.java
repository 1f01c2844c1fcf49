/*
 * Callback that opens the report dialog in the fragment's child fragment manager under the tag
 * "REPORT_DIALOG", with a ReportSubmitAction for the same fragment as the dialog's result handler.
 * The menu's report button passes it to the confirmation dialog.
 */
package app.moviedetails;

import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;

import kotlin.Unit;
import ads.video.ReportDialog;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShowReportDialogAction extends Lambda implements Function0 {
    public final MovieDetailsFragment fragment;

    public ShowReportDialogAction(MovieDetailsFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        MovieDetailsFragment detailsFragment = fragment;
        int alphaIndex = MovieDetailsFragment.INITIAL_ALPHA_INDEX;
        detailsFragment.getClass();
        new ReportDialog(new ReportSubmitAction(detailsFragment)).show(detailsFragment.getChildFragmentManager(), "REPORT_DIALOG");
        return Unit.INSTANCE;
    }
}
