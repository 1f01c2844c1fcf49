/*
 * Reports an ad action by building a JSON body and posting it through the UserApi service given at
 * construction. The body always carries AdsId, VideoId and AdsActionType. UserId is added only
 * when the stored preferences hold a non-empty current user id and a non-empty mobile number.
 */
package app.api;

import android.content.SharedPreferences;

import api.UserApi;

import app.ui.AppPrefs;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import io.reactivex.Single;

import kotlin.jvm.internal.Intrinsics;

public final class AdsApiImpl implements AdsApi {

    public final UserApi generalApiService;

    @Override
    public final Single sendAdsAction(int adsActionType, String adsId, String videoId) {
        UserApi userApi = generalApiService;
        JsonObject requestParams = new JsonObject();
        // Gson's addProperty stores a null adsId or videoId as JSON null.
        requestParams.addProperty("AdsId", adsId);
        requestParams.addProperty("VideoId", videoId);
        Integer actionType = adsActionType;
        JsonElement value;
        if (actionType == null) {
            value = JsonNull.INSTANCE;
        } else {
            value = new JsonPrimitive(actionType);
        }
        requestParams.add("AdsActionType", value == null ? JsonNull.INSTANCE : value);
        AppPrefs appPrefs = AppPrefs.instance;
        appPrefs.getClass();
        SharedPreferences prefs = AppPrefs.prefs;
        int loggedIn;
        String userId = prefs.getString("CURRENT_USER_ID", "");
        // A missing id reads as the empty default, so it counts the same as an empty one: the user
        // is treated as logged out.
        if (Intrinsics.areEqual(userId, "")) {
            loggedIn = 0;
        } else {
            appPrefs.getClass();
            String mobileNumber = prefs.getString("SHP_CURRENT_MOBILE_NUMBER", "");
            if (Intrinsics.areEqual(mobileNumber, "")) {
                loggedIn = 0;
            } else {
                loggedIn = 1;
            }
        }
        // E.g. stored id 42 with a mobile number set adds UserId "42"; the same id with an empty
        // mobile number adds no UserId.
        if (loggedIn != 0) {
            appPrefs.getClass();
            requestParams.addProperty("UserId", prefs.getString("CURRENT_USER_ID", ""));
        }
        return userApi.postAdvertiseVisit(requestParams);
    }

    public AdsApiImpl(UserApi generalApiService) {
        Intrinsics.checkNotNullParameter(generalApiService, "generalApiService");
        this.generalApiService = generalApiService;
    }
}
