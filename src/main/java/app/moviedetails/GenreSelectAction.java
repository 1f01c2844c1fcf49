/*
 * Opens the video list screen for a chosen genre, passing the genre's title and id as navigation
 * arguments.
 */
package app.moviedetails;

import android.os.Bundle;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.GenreModel;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GenreSelectAction extends Lambda implements Function1 {
    public final MovieDetailsFragment fragment;

    public GenreSelectAction(MovieDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        GenreModel genre = (GenreModel) item;
        MovieDetailsFragment detailsFragment = fragment;
        // Throws on a null genre before anything is put in the bundle.
        Intrinsics.checkNotNullParameter(genre, "it");

        Bundle bundle = new Bundle();
        bundle.putString("KEY_EXTRA_TITLE", genre.getTitle());
        bundle.putString("KEY_EXTRA_GENRE_ID", genre.getId());
        // Both values travel in one Bundle on the shared video-list action, which
        // MovieDetailsActionClickListener also uses with KEY_EXTRA_CATEGORY_ID instead of a genre
        // id.
        detailsFragment.getNavController().navigate(R.id.action_go_to_videoListFragment, bundle);
        return Unit.INSTANCE;
    }
}
