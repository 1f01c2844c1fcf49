/*
 * Declares the account calls as RxJava Singles, so nothing runs until a caller subscribes. These
 * calls cover profile, profile image, mobile verification, device activation, file upload and
 * registration.
 */
package app.repo.coroutines;

import io.reactivex.Single;

import app.base.BaseApiModel;

import app.model.RegisterModel;
import app.model.UserModel;

import java.io.File;

public interface AccountRepository {
	Single<BaseApiModel<String>> removeProfileImage();

	Single<BaseApiModel<UserModel>> getProfile();

	Single<BaseApiModel<RegisterModel>> requestVerification(String mobile);

	Single activateDevice(String id, String activationCode, String deviceId, String osVersion, String fcmToken);

	Single<BaseApiModel<String>> uploadFile(File file);

	Single registerUser(String firstName, String lastName, int gender, String birthDate);
}
