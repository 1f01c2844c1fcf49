/*
 * Receives the similar-videos response and publishes it to the view model's similarVideos. The
 * disposable container is passed to the base observer.
 */
package app.moviedetails;

import com.ixvilin.sanjab.data.model.VideoModel;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsViewModel;

import app.base.BaseApiModel;
import app.base.BaseErrorObserver;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VideoDetailsObserver extends BaseErrorObserver {
    public final MovieDetailsViewModel viewModel;

    public VideoDetailsObserver(MovieDetailsViewModel viewModel, CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object value) {
        BaseApiModel<List<VideoModel>> result = (BaseApiModel<List<VideoModel>>) value;
        Intrinsics.checkNotNullParameter(result, "t");
        viewModel.similarVideos.setValue(result);
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Errors publish null rather than an error object, so observers of similarVideos must
        // treat null as a failed load.
        viewModel.similarVideos.setValue(null);
    }
}
