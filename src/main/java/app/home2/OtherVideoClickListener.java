/*
 * Passes a tapped video from a category row to the host listener, and does nothing while no
 * listener is set.
 */
package app.home2;

import com.ixvilin.sanjab.data.model.VideoModel;

public final class OtherVideoClickListener implements VideoListAdapter.OnVideoClickListener {
    public final HomeAdapter adapter;

    public OtherVideoClickListener(HomeAdapter homeAdapter) {
        this.adapter = homeAdapter;
    }

    @Override
    public final void onVideoClick(VideoModel videoModel) {
        HomeAdapter.HomeListener listener = this.adapter.listener;
        if (listener != null) {
            listener.onVideoClick(videoModel);
        }
    }
}
