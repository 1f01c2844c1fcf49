package app.repo.coroutines;

import io.reactivex.Single;

import app.api.IntroApi;

import app.base.BaseApiModel;

import app.model.AppVersion;

import kotlin.jvm.internal.Intrinsics;

public final class UserRepositoryImpl implements UserRepository {

	public final IntroApi remoteDataSource;

	public UserRepositoryImpl(IntroApi remoteDataSource) {
		Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
		this.remoteDataSource = remoteDataSource;
	}

	@Override
	public final Single<BaseApiModel<AppVersion>> fetchLastVersion() {
		// fetchLastVersion is served by fetchConfig on the intro API, and that call's result is
		// returned as is.
		return remoteDataSource.fetchConfig();
	}
}
