/*
 * Opens another details screen when a related video is clicked. It navigates through the details
 * destination's self action and passes the chosen video's id under KEY_EXTRA_ID, the only argument
 * it sets.
 */
package app.moviedetails;

import android.os.Bundle;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;

import app.home2.VideoListAdapter;

public final class RelatedVideoClickListener implements VideoListAdapter.OnVideoClickListener {
    public final MovieDetailsFragment fragment;

    public RelatedVideoClickListener(MovieDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onVideoClick(VideoModel video) {
        Bundle bundle = new Bundle();
        bundle.putString("KEY_EXTRA_ID", video.getId());
        fragment.getNavController().navigate(R.id.action_movieDetailsFragment_self, bundle);
    }
}
