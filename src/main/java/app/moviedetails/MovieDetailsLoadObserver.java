/*
 * Observes the details envelope and either shows the error view or binds the video into the
 * fragment's cached views. Success needs both isOk and a non-null extra. The bookmark, like and
 * like-count values go on the view model first, so the action buttons start from the loaded
 * values. The genre row is rebuilt from nothing on each value, so repeated loads do not stack
 * chips.
 */
package app.moviedetails;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.ixvilin.sanjab.R;
import com.ixvilin.sanjab.data.model.GenreModel;
import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsViewModel;

import java.util.List;

import app.base.BaseApiModel;
import app.image.ImageLoader;

/**
 * Fills the details screen from the loaded video: cover and poster, title, texts, like and visit
 * counts, genres, and the bookmark and like state the action buttons toggle. A failed load shows
 * the error view, whose retry loads the video again.
 */
public final class MovieDetailsLoadObserver implements Observer<BaseApiModel<VideoModel>> {
    public final MovieDetailsFragment fragment;

    public MovieDetailsLoadObserver(MovieDetailsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(BaseApiModel<VideoModel> result) {
        // The extra is read before the ok check, so a failed flag and a missing video take the
        // same error branch.
        VideoModel video = result.getExtra();
        if (!result.isOk() || video == null) {
            // With no messages the server_error string is shown; otherwise only the first
            // message's description appears, so with two messages the second is dropped.
            String message = result.getMessages().isEmpty() ? fragment.getString(R.string.server_error)
                    : result.getMessages().get(0).getDescription();
            // The retry listener gets the fragment so it can request the same video again.
            fragment.showErrorView(true, message, true, null, null, new MovieDetailsRetryListener(fragment));
            return;
        }
        MovieDetailsViewModel viewModel = fragment.getViewModel();
        // The view model keeps the bookmark state in isSimilarLoaded, the like state in
        // isVideoLoaded and the like count in currentPage; the action listeners toggle them.
        viewModel.isSimilarLoaded = video.isBookmark();
        viewModel.isVideoLoaded = video.isLike();
        viewModel.currentPage = video.getTotalLike();

        ImageLoader imageLoader = new ImageLoader();
        // When the cover URL is null or empty, the poster URL is used instead, and it is blurred
        // with a gradient.
        String cover = video.getCoverImageUrl() == null || video.getCoverImageUrl().isEmpty() ? video.getImageUrl() : video.getCoverImageUrl();
        imageLoader.loadBlurWithGradient(cover, (ImageView) fragment.findCachedView(R.id.coverIv));
        // A null poster URL skips the load and leaves posterIv as it was.
        if (video.getImageUrl() != null) {
            imageLoader.loadImage((ImageView) fragment.findCachedView(R.id.posterIv), video.getImageUrl(), fragment.requireContext());
        }
        ((TextView) fragment.findCachedView(R.id.titleTv)).setText(video.getTitle());
        ((TextView) fragment.findCachedView(R.id.infoTv)).setText(video.getYear() + "  " + video.getAgeRange());
        ((TextView) fragment.findCachedView(R.id.bioTv)).setText(video.getBio());
        ((TextView) fragment.findCachedView(R.id.visitTv)).setText(String.valueOf(video.getVisit()));
        ((TextView) fragment.findCachedView(R.id.likeNumberTv)).setText(String.valueOf(viewModel.currentPage));
        ((ImageView) fragment.findCachedView(R.id.bookmarkIv)).setImageResource(video.isBookmark() ? R.drawable.ic_bookmark_fill : R.drawable.ic_bookmark_border);
        ((ImageView) fragment.findCachedView(R.id.likeIv)).setImageResource(video.isLike() ? R.drawable.ic_love_fill : R.drawable.ic_love_border);

        LinearLayout genresLl = (LinearLayout) fragment.findCachedView(R.id.genresLl);
        // Old chips are cleared first; otherwise each reload would append a second set.
        genresLl.removeAllViews();
        List<GenreModel> genres = video.getGenres();
        // A null genre list leaves the row empty.
        if (genres != null) {
            // One action instance serves every chip; each chip passes its own genre.
            GenreSelectAction genreSelectAction = new GenreSelectAction(fragment);
            for (GenreModel genre : genres) {
                // attachToRoot is false because addView below attaches the chip.
                TextView genreTv = (TextView) fragment.getLayoutInflater().inflate(R.layout.item_genre_chip, genresLl, false);
                genreTv.setText(genre.getTitle());
                // The lambda captures the loop's genre, so each chip reports its own genre.
                genreTv.setOnClickListener((View v) -> genreSelectAction.invoke(genre));
                genresLl.addView(genreTv);
            }
        }
    }
}
