/*
 * Reacts to the Boolean outcome of a bookmark request for the details screen. On failure it undoes
 * the local toggle of the fragment view model's isSimilarLoaded flag, redraws the bookmark icon
 * from the restored value and shows an error toast. On success it copies the flag into the loaded
 * VideoModel so the stored details agree with the screen.
 */
package app.moviedetails;

import android.view.View;
import android.widget.ImageView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;

import app.base.BaseApiModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.ui.ViewUtilsKt;

public final class BookmarkResultHandler extends Lambda implements Function1 {
    public final MovieDetailsFragment fragment;

    public BookmarkResultHandler(MovieDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        // Unboxing a null here would throw, so the caller must pass TRUE or FALSE.
        Boolean succeeded = (Boolean) value;
        MovieDetailsFragment detailsFragment = fragment;

        if (!succeeded.booleanValue()) {
            // request failed: revert the optimistic toggle
            detailsFragment.getViewModel().isSimilarLoaded = detailsFragment.getViewModel().isSimilarLoaded ^ true;

            // The icon follows the restored flag: true shows the filled bookmark, false the
            // outlined one.
            if (detailsFragment.getViewModel().isSimilarLoaded) {
                View bookmarkIcon = detailsFragment.findCachedView(R.id.bookmarkIv);
                ((ImageView) bookmarkIcon).setImageResource(R.drawable.ic_bookmark_fill);
            } else {
                View bookmarkIcon = detailsFragment.findCachedView(R.id.bookmarkIv);
                ((ImageView) bookmarkIcon).setImageResource(R.drawable.ic_bookmark_border);
            }

            String message = detailsFragment.getString(R.string.bookmarkError);
            Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.bookmarkError)");
            ViewUtilsKt.showToast(message);
        } else {
            // checkNotNull throws if videoDetails holds no value, so this branch assumes details
            // were loaded before a bookmark could succeed.
            BaseApiModel<VideoModel> details = detailsFragment.getViewModel().videoDetails.getValue();
            Intrinsics.checkNotNull(details);

            VideoModel videoModel = details.getExtra();
            if (videoModel != null) {
                videoModel.setBookmark(detailsFragment.getViewModel().isSimilarLoaded);
            }
        }
        return Unit.INSTANCE;
    }
}
