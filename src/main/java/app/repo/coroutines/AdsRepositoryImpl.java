/*
 * A thin repository that sends each ad action report to the ads API and returns the API's Single
 * unchanged.
 */
package app.repo.coroutines;

import io.reactivex.Single;

import app.api.AdsApi;

import kotlin.jvm.internal.Intrinsics;

public final class AdsRepositoryImpl implements AdsRepository {

	public final AdsApi remoteDataSource;

	public AdsRepositoryImpl(AdsApi remoteDataSource) {
		// A null data source fails here at construction, not at the first call.
		Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
		this.remoteDataSource = remoteDataSource;
	}

	@Override
	public final Single sendAdsAction(int adsActionType, String adsId, String videoId) {
		// All three arguments go straight to sendAdsAction, with no processing here.
		return remoteDataSource.sendAdsAction(adsActionType, adsId, videoId);
	}
}
