package app.repo.coroutines;

import io.reactivex.Single;

import app.api.AdsApi;

import kotlin.jvm.internal.Intrinsics;

public final class ItemRepositoryImpl implements ItemRepository {

	public final AdsApi remoteDataSource;

	public ItemRepositoryImpl(AdsApi remoteDataSource) {
		Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
		this.remoteDataSource = remoteDataSource;
	}

	@Override
	public final Single fetchItem(int adNumber, String file, String adsId) {
		// All three arguments go straight to sendAdsAction, with no processing here.
		return remoteDataSource.sendAdsAction(adNumber, file, adsId);
	}
}
