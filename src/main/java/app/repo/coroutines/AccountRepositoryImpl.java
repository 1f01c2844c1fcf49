/*
 * Implements AccountRepository by handing each call to AccountApi and returning that Single
 * unchanged. It adds nothing of its own beyond Kotlin-style null checks on some arguments, and it
 * keeps no state apart from the API it was given.
 */
package app.repo.coroutines;

import io.reactivex.Single;

import app.api.AccountApi;

import app.base.BaseApiModel;

import app.model.RegisterModel;
import app.model.UserModel;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public final class AccountRepositoryImpl implements AccountRepository {

	/**
	 * Set once in the constructor and never replaced. Every method reads it.
	 */
	public final AccountApi remoteDataSource;

	public AccountRepositoryImpl(AccountApi remoteDataSource) {
		Intrinsics.checkNotNullParameter(remoteDataSource, "remoteDataSource");
		this.remoteDataSource = remoteDataSource;
	}

	@Override
	public final Single<BaseApiModel<String>> removeProfileImage() {
		// The profile image is removed by the same call on AccountApi.
		return this.remoteDataSource.removeProfileImage();
	}

	@Override
	public final Single<BaseApiModel<UserModel>> getProfile() {
		// getProfile returns the result of the user profile call.
		return this.remoteDataSource.fetchUserProfile();
	}

	@Override
	public final Single<BaseApiModel<RegisterModel>> requestVerification(String mobile) {
		// A null mobile throws here before any request is built. The number is then sent through
		// AccountApi.checkMobile.
		Intrinsics.checkNotNullParameter(mobile, "mobile");
		return this.remoteDataSource.checkMobile(mobile);
	}

	@Override
	public final Single activateDevice(String id,
			String activationCode, String deviceId, String osVersion, String fcmToken) {
		// Only id, activationCode and osVersion go through this call; deviceId and fcmToken
		// are forwarded without it.
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(activationCode, "activationCode");
		Intrinsics.checkNotNullParameter(osVersion, "osVersion");
		return this.remoteDataSource.activateDevice(id, activationCode, deviceId, osVersion, fcmToken);
	}

	@Override
	public final Single<BaseApiModel<String>> uploadFile(File file) {
		// The file is forwarded without a null check, so a null file reaches the API unchanged.
		return this.remoteDataSource.uploadFile(file);
	}

	@Override
	public final Single registerUser(String firstName, String lastName, int gender, String birthDate) {
		// Only birthDate is checked, so a null firstName or lastName is passed to the API as is.
		Intrinsics.checkNotNullParameter(birthDate, "birthDate");
		return this.remoteDataSource.registerUser(firstName, lastName, gender, birthDate);
	}
}
