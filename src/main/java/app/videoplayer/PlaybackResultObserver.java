/*
 * Observer for an ad-related request that posts the same AdEventType to the view model's
 * adsLiveData whether the request succeeds or fails, so observers of that LiveData go on either
 * way. The CompositeDisposable is handed to the BaseErrorObserver constructor.
 */
package app.videoplayer;

import com.ixvilin.sanjab.feature.video_player.VideoPlayerViewModel;

import app.ads.AdEventType;
import app.base.BaseApiModel;
import app.base.BaseErrorObserver;
import io.reactivex.disposables.CompositeDisposable;
import kotlin.jvm.internal.Intrinsics;

public final class PlaybackResultObserver extends BaseErrorObserver {
    @Override
    public final void onError(Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "e");
        // LiveData.setValue must run on the main thread, so the Single has to deliver its result
        // there. The error itself is dropped.
        viewModel.adsLiveData.setValue(action);
    }

    @Override
    public final void onSuccess(Object response) {
        Intrinsics.checkNotNullParameter((BaseApiModel) response, "t");
        viewModel.adsLiveData.setValue(action);
    }

    public PlaybackResultObserver(VideoPlayerViewModel viewModel, AdEventType action, CompositeDisposable disposable) {
        super(disposable);
        this.viewModel = viewModel;
        this.action = action;
    }
    public final VideoPlayerViewModel viewModel;
    public final AdEventType action;

}
