package app.api;

import api.UserApi;

import app.base.BaseApiModel;
import app.model.AppVersion;

import se.k;

import uf.Intrinsics;

public final class IntroApiImpl implements IntroApi {

    public final UserApi generalApiService;

    @Override
    public final k<BaseApiModel<AppVersion>> fetchConfig() {
        // Passes the service request through unchanged. Nothing is cached or mapped here.
        return generalApiService.getLastVersion();
    }

    public IntroApiImpl(UserApi generalApiService) {
        Intrinsics.f(generalApiService, "generalApiService");
        this.generalApiService = generalApiService;
    }
}
