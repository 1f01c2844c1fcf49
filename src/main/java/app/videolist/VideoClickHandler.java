/*
 * Opens the movie details screen for a tapped video. The VideoModel is put in a Bundle as a
 * Parcelable under "KEY_EXTRA_DATA", and the Bundle is passed to the fragment's NavController with
 * the action to that screen.
 */
package app.videolist;

import android.os.Bundle;

import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.video_list.VideoListFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoClickHandler extends Lambda implements Function1 {

    public final VideoListFragment fragment;

    public VideoClickHandler(VideoListFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object item) {
        VideoModel video = (VideoModel) item;
        // A null item fails here, before any Bundle or navigation work happens.
        Intrinsics.checkNotNullParameter(video, "_video");
        Bundle bundle = new Bundle();
        bundle.putParcelable("KEY_EXTRA_DATA", video);
        fragment.getNavController().navigate(com.ixvilin.sanjab.R.id.action_go_to_movieDetailsFragment, bundle);
        return Unit.INSTANCE;
    }
}
