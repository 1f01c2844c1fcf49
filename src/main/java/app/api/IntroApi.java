package app.api;

import app.base.BaseApiModel;
import app.model.AppVersion;

import io.reactivex.Single;

/**
 * Declares the call that fetches the latest app version configuration.
 */
public interface IntroApi {

    public Single<BaseApiModel<AppVersion>> fetchConfig();
}
