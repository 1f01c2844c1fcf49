package app.api;

import java.io.File;

import app.base.BaseApiModel;
import app.model.RegisterModel;
import app.model.UserModel;

import se.k;

/**
 * Account calls. Each method returns the request built by the underlying service.
 */
public interface AccountApi {

    public k<BaseApiModel<String>> fetchVersionInfo();

    public k<BaseApiModel<UserModel>> fetchUserProfile();

    public k<BaseApiModel<RegisterModel>> checkMobile(String mobile);

    /**
     * Activation also sends a fixed platform name and client version with these values.
     */
    public k activateDevice(String id, String activationCode, String deviceModel, String osVersion, String token);

    public k registerUser(String firstName, String lastName, int gender, String birthDate);

    public k<BaseApiModel<String>> uploadFile(File file);

}
