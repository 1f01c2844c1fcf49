package app.repo.coroutines;

import io.reactivex.Single;

/**
 * Implemented by AdsRepositoryImpl, which forwards each call to the ads API.
 */
public interface AdsRepository {
	Single sendAdsAction(int adsActionType, String adsId, String videoId);
}
