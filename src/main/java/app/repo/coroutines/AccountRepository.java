package app.repo.coroutines;

import app.base.BaseApiModel;

import app.model.RegisterModel;
import app.model.UserModel;

import java.io.File;

/**
 * Method names differ from the API calls behind them; AccountRepositoryImpl shows which call each
 * method uses.
 */
public interface AccountRepository {
	se.k<BaseApiModel<String>> fetchSessionToken();

	se.k<BaseApiModel<UserModel>> fetchConfig();

	se.k<BaseApiModel<RegisterModel>> requestVerification(String mobile);

	se.k activateDevice(String id, String activationCode, String deviceModel, String osVersion, String deviceBrand);

	se.k<BaseApiModel<String>> uploadFile(File file);

	se.k registerUser(String firstName, String lastName, int gender, String birthDate);
}
