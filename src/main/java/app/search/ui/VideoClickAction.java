/*
 * Kotlin one-argument function run with a clicked VideoModel. It puts the model in a Bundle under
 * "KEY_EXTRA_DATA" and navigates the fragment's NavController along the movie-details action.
 */
package app.search.ui;

import android.os.Bundle;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.search.SearchFragment;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class VideoClickAction extends Lambda implements Function1 {
    public final SearchFragment fragment;

    public VideoClickAction(SearchFragment searchFragment) {
        super(1);
        this.fragment = searchFragment;
    }

    @Override
    public final Object invoke(Object item) {
        // A non-VideoModel argument fails here with ClassCastException.
        VideoModel videoModel = (VideoModel) item;
        Intrinsics.checkNotNullParameter(videoModel, "_video");
        Bundle bundle = new Bundle();
        // The destination must read the model back with this same key.
        bundle.putParcelable("KEY_EXTRA_DATA", videoModel);
        this.fragment.getNavController().navigate(R.id.action_go_to_movieDetailsFragment, bundle);
        // Returns Unit because Function1 must return an object.
        return kotlin.Unit.INSTANCE;
    }
}
