package app.repo.coroutines;

import app.base.BaseApiModel;

import app.model.AppVersion;

public interface UserRepository {
	/**
	 * Despite the method name, the result wraps an AppVersion, not a profile model.
	 */
	se.k<BaseApiModel<AppVersion>> fetchProfile();
}
