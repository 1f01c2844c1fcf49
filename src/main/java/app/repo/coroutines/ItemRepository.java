package app.repo.coroutines;

import io.reactivex.Single;

/**
 * Implemented by ItemRepositoryImpl, which forwards each call to the ads API.
 */
public interface ItemRepository {
	Single fetchItem(int adNumber, String file, String adsId);
}
