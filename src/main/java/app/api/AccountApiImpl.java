package app.api;

import android.net.Uri;

import java.io.File;

import api.UserApi;

import app.base.BaseApiModel;
import app.model.RegisterModel;
import app.model.UserModel;

import kg.Headers;
import kg.MediaType;
import kg.MultipartBody;
import kg.c0_2;

import se.k;

import uf.Intrinsics;

public final class AccountApiImpl implements AccountApi {

    public final UserApi generalApiService;

    @Override
    public final k activateDevice(String id, String activationCode, String deviceModel, String osVersion, String token) {
        Intrinsics.f(id, "id");
        Intrinsics.f(activationCode, "activationCode");
        Intrinsics.f(osVersion, "osVersion");
        // The platform is fixed to "Android" and the client version to "1.2.1". The third argument
        // is always empty.
        return generalApiService.activateAccount(id, activationCode, "", deviceModel, "Android", osVersion, token, "1.2.1");
    }

    @Override
    public final k<BaseApiModel<RegisterModel>> checkMobile(String mobile) {
        Intrinsics.f(mobile, "mobile");
        return generalApiService.register(mobile);
    }

    @Override
    public final k<BaseApiModel<UserModel>> fetchUserProfile() {
        return generalApiService.getProfile();
    }

    @Override
    public final k<BaseApiModel<String>> fetchVersionInfo() {
        return generalApiService.removeProfileImage();
    }

    @Override
    public final k registerUser(String firstName, String lastName, int gender, String birthDate) {
        Intrinsics.f(birthDate, "birthDate");
        // The fourth argument is always an empty string. First and last names are passed as given.
        return generalApiService.completeProfile(firstName, lastName, gender, "", birthDate);
    }

    @Override
    public final k<BaseApiModel<String>> uploadFile(File file) {
        // The Uri string built here does not feed the upload request, which uses the File itself.
        Uri uri = Uri.parse(file.getPath());
        vh.a_2.a.a(uri.toString());
        MediaType mediaType;
        // If the media type cannot be parsed, the body is built with a null type instead of
        // failing.
        try {
            mediaType = MediaType.a("multipart/form-data");
        } catch (IllegalArgumentException e) {
            mediaType = null;
        }
        c0_2 body = new c0_2(mediaType, file);
        String filename = file.getName();
        // The part is named "file". The filename clause is appended only when the file has a name.
        StringBuilder sb = new StringBuilder("form-data; name=");
        MultipartBody.d(sb, "file");
        if (filename != null) {
            sb.append("; filename=");
            MultipartBody.d(sb, filename);
        }
        Headers.Builder headersBuilder = new Headers.Builder();
        String disposition = sb.toString();
        Headers.a("Content-Disposition");
        headersBuilder.c("Content-Disposition", disposition);
        MultipartBody.Part part = MultipartBody.Part.a(new Headers(headersBuilder), body);
        return generalApiService.uploadProfileImage(part);
    }

    public AccountApiImpl(UserApi generalApiService) {
        Intrinsics.f(generalApiService, "generalApiService");
        this.generalApiService = generalApiService;
    }
}
