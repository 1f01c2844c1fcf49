/*
 * Passes a tapped video from a tag row to the host listener, and ignores the tap while no listener
 * is set.
 */
package app.home2;

import com.ixvilin.sanjab.data.model.VideoModel;

public final class VideoClickListener implements VideoListAdapter.OnVideoClickListener {
    public final HomeAdapter adapter;

    public VideoClickListener(HomeAdapter homeAdapter) {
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
