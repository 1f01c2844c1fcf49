/*
 * Reacts to the similar-videos result by toggling the visibility of similarRv and putting the new
 * list into the adapter it already has, so no adapter is created here.
 */
package app.moviedetails;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;

import java.util.List;

import app.base.BaseApiModel;
import app.home2.VideoListAdapter;

/**
 * Shows the similar videos (VideoDetailsObserver's result) in the horizontal list; a failed load
 * (null) or an empty one hides the list.
 */
public final class SimilarMoviesObserver implements Observer<BaseApiModel<List<VideoModel>>> {
    public final MovieDetailsFragment fragment;

    public SimilarMoviesObserver(MovieDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(BaseApiModel<List<VideoModel>> result) {
        RecyclerView similarRv = (RecyclerView) fragment.findCachedView(R.id.similarRv);
        // A null envelope and a null extra both count as no data.
        List<VideoModel> videos = result == null ? null : result.getExtra();
        if (videos == null || videos.isEmpty()) {
            similarRv.setVisibility(View.GONE);
            return;
        }
        similarRv.setVisibility(View.VISIBLE);
        // similarRv must already hold a VideoListAdapter before the first value, or this cast
        // fails.
        VideoListAdapter adapter = (VideoListAdapter) similarRv.getAdapter();
        adapter.videos = videos;
        // The whole list is replaced, so a full refresh is used rather than item-level
        // notifications.
        adapter.notifyDataSetChanged();
    }
}
