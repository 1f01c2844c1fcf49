package app.api;

import se.k;

public interface AdsApi {

    /**
     * Reports one ad action of the given type for the given ad and video ids.
     */
    public k sendAdsAction(int adsActionType, String adsId, String videoId);
}
