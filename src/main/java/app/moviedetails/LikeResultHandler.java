/*
 * Reacts to the Boolean outcome of a like request. On failure it reverses the optimistic change:
 * it flips the view model's isVideoLoaded flag back and moves the count held in currentPage by one
 * in the matching direction, then redraws the heart icon and the count text. On success it writes
 * the count and the flag into the loaded VideoModel.
 */
package app.moviedetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;

import app.base.BaseApiModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LikeResultHandler extends Lambda implements Function1 {
    public final MovieDetailsFragment fragment;

    public LikeResultHandler(MovieDetailsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        Boolean succeeded = (Boolean) value;
        MovieDetailsFragment detailsFragment = fragment;

        // Example: the count is 10 and the video is not liked, and the click made it liked with
        // 11. A failure flips the flag to false, takes the else path and shows 10 again.
        if (!succeeded.booleanValue()) {
            // request failed: revert the optimistic toggle
            detailsFragment.getViewModel().isVideoLoaded = !detailsFragment.getViewModel().isVideoLoaded;

            if (detailsFragment.getViewModel().isVideoLoaded) {
                View likeIcon = detailsFragment.findCachedView(R.id.likeIv);
                ((ImageView) likeIcon).setImageResource(R.drawable.ic_love_fill);
                // The count is changed before the text is set, so the label shows the restored
                // value.
                detailsFragment.getViewModel().currentPage++;

                View likeCount = detailsFragment.findCachedView(R.id.likeNumberTv);
                ((TextView) likeCount).setText(String.valueOf(detailsFragment.getViewModel().currentPage));
            } else {
                detailsFragment.getViewModel().currentPage--;

                View likeIcon = detailsFragment.findCachedView(R.id.likeIv);
                ((ImageView) likeIcon).setImageResource(R.drawable.ic_love_border);
                View likeCount = detailsFragment.findCachedView(R.id.likeNumberTv);
                ((TextView) likeCount).setText(String.valueOf(detailsFragment.getViewModel().currentPage));
            }
        } else {
            // checkNotNull throws if videoDetails is empty. The model is read twice, so two
            // separate null checks guard the count and the flag.
            BaseApiModel<VideoModel> details = detailsFragment.getViewModel().videoDetails.getValue();
            Intrinsics.checkNotNull(details);

            VideoModel videoModel = details.getExtra();
            if (videoModel != null) {
                videoModel.setTotalLike(detailsFragment.getViewModel().currentPage);
            }

            BaseApiModel<VideoModel> latestDetails = detailsFragment.getViewModel().videoDetails.getValue();
            Intrinsics.checkNotNull(latestDetails);

            VideoModel latestModel = latestDetails.getExtra();
            if (latestModel != null) {
                latestModel.setLike(detailsFragment.getViewModel().isVideoLoaded);
            }
        }
        return Unit.INSTANCE;
    }
}
