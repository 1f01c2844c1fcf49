package app.repo.coroutines;

/**
 * Implemented by ItemRepositoryImpl, which forwards each call to the ads API.
 */
public interface ItemRepository {
	se.k fetchItem(int adNumber, String file, String adsId);
}
