package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

import app.settings.AppServices;

/**
 * Class loading fails at the null check if the context is not yet set. The first access must come
 * after the context exists.
 */
@SuppressLint("StaticFieldLeak")
public final class AppPrefs extends AppServices {
    public static final AppPrefs instance = new AppPrefs();
    /** The same instance, under the name the Java callers read before the static preferences. */
    public static final AppPrefs Companion = instance;
    public static final SharedPreferences prefs;
    static {
        Context context = instance.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mContext");
            throw null;
        }
        SharedPreferences sharedPreferences = context.getSharedPreferences("APP_SETTING", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "mContext.getSharedPrefer\u2026ontext.MODE_PRIVATE\n    )");
        prefs = sharedPreferences;
    }

    /** The same preferences, under the name some callers use. */
    public static final SharedPreferences preferences = prefs;

    /**
     * Whether a user is logged in: the user id and the mobile number are both stored (non-empty).
     * A field, as the screens read it (AppPrefs.isLoggedIn); a listener on the preferences keeps it
     * up to date, the listener held here as SharedPreferences holds its listeners weakly.
     */
    public static boolean isLoggedIn = loggedIn();
    private static final SharedPreferences.OnSharedPreferenceChangeListener loginListener =
            (sharedPreferences, key) -> isLoggedIn = loggedIn();
    static {
        prefs.registerOnSharedPreferenceChangeListener(loginListener);
    }

    private static boolean loggedIn() {
        return !"".equals(prefs.getString("CURRENT_USER_ID", "")) && !"".equals(prefs.getString("SHP_CURRENT_MOBILE_NUMBER", ""));
    }

    /** The shared services (context, Gson) under the name FilterStore uses. */
    public static final AppServices services = instance;

    public static void setDeviceId(String deviceId) {
        putString("DEVICE_ID", deviceId);
    }

    public static void putString(String key, String value) {
        // apply() writes in the background and returns before the write reaches disk.
        AppPrefs.prefs.edit().putString(key, value).apply();
    }
}
