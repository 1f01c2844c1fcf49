/*
 * Implements AccountApi over a UserApi service supplied at construction and held for the object's
 * lifetime. Most methods forward to one service call. Some first null-check arguments or fill
 * extra parameters with fixed values. uploadFile wraps the file into a multipart part before
 * sending it.
 */
package app.api;

import android.net.Uri;

import java.io.File;

import api.UserApi;

import app.base.BaseApiModel;
import app.model.RegisterModel;
import app.model.UserModel;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class AccountApiImpl implements AccountApi {

    public final UserApi generalApiService;

    @Override
    public final Single activateDevice(String id, String activationCode, String deviceId, String osVersion, String fcmToken) {
        // Only id, activationCode and osVersion are checked, and a null one throws here; deviceId
        // and fcmToken pass on unchecked.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(activationCode, "activationCode");
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        // An empty string, the platform name and a fixed version string fill service parameters
        // that the interface does not expose.
        return generalApiService.activateAccount(id, activationCode, "", deviceId, "Android", osVersion, fcmToken, "1.2.1");
    }

    @Override
    public final Single<BaseApiModel<RegisterModel>> checkMobile(String mobile) {
        Intrinsics.checkNotNullParameter(mobile, "mobile");
        // The mobile check maps onto the service's register call, whose result carries a
        // RegisterModel.
        return generalApiService.register(mobile);
    }

    @Override
    public final Single<BaseApiModel<UserModel>> fetchUserProfile() {
        return generalApiService.getProfile();
    }

    @Override
    public final Single<BaseApiModel<String>> removeProfileImage() {
        return generalApiService.removeProfileImage();
    }

    @Override
    public final Single registerUser(String firstName, String lastName, int gender, String birthDate) {
        // Only birthDate is null-checked; firstName and lastName pass on unchecked.
        Intrinsics.checkNotNullParameter(birthDate, "birthDate");
        // An empty string fills the fourth service parameter.
        return generalApiService.completeProfile(firstName, lastName, gender, "", birthDate);
    }

    @Override
    public final Single<BaseApiModel<String>> uploadFile(File file) {
        // The path is parsed into a Uri only so that it can be logged; the upload itself uses the
        // File.
        Uri uri = Uri.parse(file.getPath());
        Timber.d(uri.toString());
        MediaType mediaType;
        try {
            mediaType = MediaType.get("multipart/form-data");
        } catch (IllegalArgumentException e) {
            // If the media type cannot be parsed, the body is created with a null media type.
            mediaType = null;
        }
        RequestBody body = RequestBody.create(mediaType, file);
        String filename = file.getName();
        // Builds the Content-Disposition value by hand with both names quoted, e.g. a file named
        // a.jpg gives form-data; name="file"; filename="a.jpg".
        StringBuilder sb = new StringBuilder("form-data; name=");
        MultipartBody.Companion.appendQuotedString$okhttp(sb, "file");
        if (filename != null) {
            sb.append("; filename=");
            MultipartBody.Companion.appendQuotedString$okhttp(sb, filename);
        }
        Headers.Builder headersBuilder = new Headers.Builder();
        String disposition = sb.toString();
        // The non-ASCII variant lets filenames with non-ASCII characters into the header instead
        // of having them rejected.
        headersBuilder.addUnsafeNonAscii("Content-Disposition", disposition);
        MultipartBody.Part part = MultipartBody.Part.create(headersBuilder.build(), body);
        return generalApiService.uploadProfileImage(part);
    }

    public AccountApiImpl(UserApi generalApiService) {
        Intrinsics.checkNotNullParameter(generalApiService, "generalApiService");
        this.generalApiService = generalApiService;
    }
}
