/*
 * Declares the account operations as RxJava Singles: profile fetch and image removal, mobile
 * check, device activation, user registration and file upload.
 */
package app.api;

import java.io.File;

import app.base.BaseApiModel;
import app.model.RegisterModel;
import app.model.UserModel;

import io.reactivex.Single;

public interface AccountApi {

    public Single<BaseApiModel<String>> removeProfileImage();

    public Single<BaseApiModel<UserModel>> fetchUserProfile();

    public Single<BaseApiModel<RegisterModel>> checkMobile(String mobile);

    /**
     * Returns an untyped Single, so callers get no result type from this signature.
     */
    public Single activateDevice(String id, String activationCode, String deviceId, String osVersion, String fcmToken);

    public Single registerUser(String firstName, String lastName, int gender, String birthDate);

    public Single<BaseApiModel<String>> uploadFile(File file);

}
