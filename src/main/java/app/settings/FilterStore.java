/*
 * Loads the FilterModel list stored as JSON under the "FILTER_ITEMS" preference, using the Gson
 * from AppPrefs.services. A missing key or a stored JSON null gives a new empty ArrayList. Any
 * exception during parsing is rethrown as IllegalArgumentException.
 */
package app.settings;

import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.model.FilterModel;
import app.ui.AppPrefs;

import com.google.gson.reflect.TypeToken;

import kotlin.jvm.internal.Intrinsics;

public final class FilterStore {
    public static List<FilterModel> loadFilterItems() {
        // The anonymous TypeToken subclass captures the full List<FilterModel> type, so Gson
        // builds FilterModel elements instead of generic maps.
        Type type = new TypeToken<List<FilterModel>>() {
        }.getType();
        AppServices services = AppPrefs.services;
        Intrinsics.checkNotNullExpressionValue(type, "type");
        // Throws NullPointerException here if AppPrefs.services is null, before preferences are
        // read.
        services.getClass();
        SharedPreferences prefs = AppPrefs.preferences;
        List<FilterModel> list = null;
        String json = prefs.getString("FILTER_ITEMS", null);
        if (json != null) {
            try {
                com.google.gson.Gson gson = services.gson;
                if (gson == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mGson");
                    throw null;
                }
                list = (List) gson.fromJson(json, type);
            } catch (Exception e) {
                throw new IllegalArgumentException("Model stored with key " +
                        type.getClass().getCanonicalName() + " is instanceof other class");
            }
        }
        // Gson's fromJson returns null for the JSON text "null", which also lands in this
        // empty-list branch.
        return list == null ? new ArrayList<>() : list;
    }
}
