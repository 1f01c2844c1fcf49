/*
 * Koin view-model definition that builds a VideoPlayerViewModel from an AdsRepository and a
 * VideoRepository, both looked up by type in the calling scope; caller parameters are not read.
 */
package app.di;

import com.ixvilin.sanjab.feature.video_player.VideoPlayerViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repo.coroutines.AdsRepository;
import app.repo.coroutines.VideoRepository;

public final class VideoPlayerViewModelFactory extends Lambda<VideoPlayerViewModel> implements Function2<Scope, ParametersHolder, VideoPlayerViewModel> {

    public static final VideoPlayerViewModelFactory INSTANCE = new VideoPlayerViewModelFactory();

    public VideoPlayerViewModelFactory() {
        super(2);
    }

    @Override
    public VideoPlayerViewModel invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "it");
        // The lookups run left to right, so a missing AdsRepository definition throws before
        // VideoRepository is resolved; the ads repository is the first constructor argument.
        return new VideoPlayerViewModel((AdsRepository) scope.get(Reflection.getOrCreateKotlinClass(AdsRepository.class), null, null), (VideoRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoRepository.class), null, null));
    }

}
