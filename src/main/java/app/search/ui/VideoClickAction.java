package app.search.ui;

import android.os.Bundle;

import com.ixvilin.sanjab.R.ViewId;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.search.SearchFragment;

import tf.l_2;

import uf.j_2;
import uf.k;

public final class VideoClickAction extends k implements l_2 {
    public final SearchFragment fragment;

    public VideoClickAction(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    /**
     * Receives the clicked item; anything but a VideoModel fails the cast.
     */
    @Override
    public final Object b(Object obj) {
        VideoModel videoModel = (VideoModel) obj;
        j_2.f(videoModel, "_video");
        Bundle bundle = new Bundle();
        // The receiving screen must read the video as a Parcelable under this exact key.
        bundle.putParcelable("KEY_EXTRA_DATA", videoModel);
        this.fragment.getNavController().k(ViewId.action_go_to_movieDetailsFragment, bundle);
        return if_.l_2.a;
    }
}
