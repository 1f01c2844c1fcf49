package app.api;

import app.base.BaseApiModel;
import app.model.AppVersion;

import se.k;

public interface IntroApi {

    /**
     * Returns the request for the latest app version information.
     */
    public k<BaseApiModel<AppVersion>> fetchConfig();
}
