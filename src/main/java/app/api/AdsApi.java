/*
 * Declares one call that reports an action on an ad shown with a video.
 */
package app.api;

import io.reactivex.Single;

public interface AdsApi {

    public Single sendAdsAction(int adsActionType, String adsId, String videoId);
}
