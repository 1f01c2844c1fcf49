/*
 * Receives the response of a like request and publishes its isOk() result as one Boolean on the
 * view model's likeState. The disposable container is passed to the base observer.
 */
package app.moviedetails;

import com.ixvilin.sanjab.feature.movie_details.MovieDetailsViewModel;

import app.base.BaseApiModel;
import app.base.BaseErrorObserver;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class LikeStateObserver extends BaseErrorObserver {
    public final MovieDetailsViewModel viewModel;

    public LikeStateObserver(MovieDetailsViewModel viewModel, CompositeDisposable compositeDisposable) {
        super(compositeDisposable);
        this.viewModel = viewModel;
    }

    @Override
    public final void onSuccess(Object value) {
        BaseApiModel<Object> result = (BaseApiModel<Object>) value;
        Intrinsics.checkNotNullParameter(result, "t");
        viewModel.likeState.setValue(result.isOk());
    }

    @Override
    public final void onError(Throwable e) {
        Intrinsics.checkNotNullParameter(e, "e");
        // Any error becomes FALSE, the same value a non-ok response gives.
        viewModel.likeState.setValue(Boolean.FALSE);
    }
}
