package app.repo.coroutines;

import io.reactivex.Single;

import app.base.BaseApiModel;

import app.model.AppVersion;

public interface UserRepository {
	/**
	 * The result wraps an AppVersion, not a profile model.
	 */
	Single<BaseApiModel<AppVersion>> fetchLastVersion();
}
