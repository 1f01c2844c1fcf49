/*
 * Koin view-model definition that builds a MovieDetailsViewModel from a caller-supplied Bundle,
 * plus the shared RoomAppDatabase and a VideoRepository from the container.
 */
package app.di;

import android.os.Bundle;

import com.ixvilin.sanjab.data.database.RoomAppDatabase;
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsViewModel;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repo.coroutines.VideoRepository;

public final class MovieDetailsViewModelFactory extends Lambda<MovieDetailsViewModel> implements Function2<Scope, ParametersHolder, MovieDetailsViewModel> {

    public static final MovieDetailsViewModelFactory INSTANCE = new MovieDetailsViewModelFactory();

    public MovieDetailsViewModelFactory() {
        super(2);
    }

    @Override
    public MovieDetailsViewModel invoke(Scope scope, ParametersHolder it) {
        Intrinsics.checkNotNullParameter(scope, "$this$viewModel");
        Intrinsics.checkNotNullParameter(it, "<name for destructuring parameter 0>");
        // The caller must pass the Bundle as the first parameter when requesting the view model;
        // elementAt throws if index 0 is absent, and the cast fails if it holds another type.
        Bundle bundle = (Bundle) it.elementAt(0, Reflection.getOrCreateKotlinClass(Bundle.class));
        // The arguments go in the order bundle, database, repository, and the two container
        // lookups are by type with no qualifier.
        return new MovieDetailsViewModel(bundle, (RoomAppDatabase) scope.get(Reflection.getOrCreateKotlinClass(RoomAppDatabase.class), null, null), (VideoRepository) scope.get(Reflection.getOrCreateKotlinClass(VideoRepository.class), null, null));
    }

}
