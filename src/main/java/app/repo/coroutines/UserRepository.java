package app.repo.coroutines;

import io.reactivex.Single;

import app.base.BaseApiModel;

import app.model.AppVersion;

public interface UserRepository {
	/**
	 * Despite the method name, the result wraps an AppVersion, not a profile model.
	 */
	Single<BaseApiModel<AppVersion>> fetchProfile();
}
