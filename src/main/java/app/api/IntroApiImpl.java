package app.api;

import api.UserApi;

import app.base.BaseApiModel;
import app.model.AppVersion;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

/**
 * Implements IntroApi by forwarding fetchConfig to the service's latest-version call. The UserApi
 * service is null-checked and stored at construction.
 */
public final class IntroApiImpl implements IntroApi {

    public final UserApi generalApiService;

    @Override
    public final Single<BaseApiModel<AppVersion>> fetchConfig() {
        return generalApiService.getLastVersion();
    }

    public IntroApiImpl(UserApi generalApiService) {
        Intrinsics.checkNotNullParameter(generalApiService, "generalApiService");
        this.generalApiService = generalApiService;
    }
}
