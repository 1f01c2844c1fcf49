/*
 * Serves help sliders by passing the request to a HelpSliderSource. It keeps that source as its
 * only state and has no logic of its own.
 */
package app.repo.coroutines;

import io.reactivex.Single;

import app.api.HelpSliderSource;

import com.ixvilin.sanjab.data.model.HelpSlider;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HelpRepositoryImpl implements HelpRepository {

	public final HelpSliderSource localDataSource;

	public HelpRepositoryImpl(HelpSliderSource localDataSource) {
		Intrinsics.checkNotNullParameter(localDataSource, "localDataSource");
		this.localDataSource = localDataSource;
	}

	@Override
	public final Single<List<HelpSlider>> fetchHelpSliders() {
		// The Single from the source is returned unchanged, so its threading and any errors come
		// from the source.
		return this.localDataSource.getSliders();
	}
}
