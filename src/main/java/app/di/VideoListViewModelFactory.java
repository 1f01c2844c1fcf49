/*
 * Koin view-model definition that builds a VideoListViewModel from a Bundle passed by the caller
 * and a VideoRepository from the container.
 */
package app.di;

import android.os.Bundle;

import com.ixvilin.sanjab.feature.video_list.VideoListViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repo.coroutines.VideoRepository;

public final class VideoListViewModelFactory extends Lambda<VideoListViewModel> implements Function2<Scope, ParametersHolder, VideoListViewModel> {

    public static final VideoListViewModelFactory INSTANCE = new VideoListViewModelFactory();

    public VideoListViewModelFactory() {
        super(2);
    }

    @Override
    public VideoListViewModel invoke(Scope scope, ParametersHolder param) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(param, "<name for destructuring parameter 0>");
        // The Bundle must be the first parameter supplied with the request; elementAt throws when
        // index 0 is absent, and the cast fails when it holds another type.
        Bundle bundle = (Bundle) param.elementAt(0, Reflection.getOrCreateKotlinClass(Bundle.class));
        // Unlike the movie-details factory, no database is injected here.
        return new VideoListViewModel(bundle, (VideoRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoRepository.class), null, null));
    }

}
