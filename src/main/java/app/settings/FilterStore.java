package app.settings;

import a9.StringFormatter;

import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import app.model.FilterModel;
import app.ui.AppPrefs;

import uf.j_2;

public final class FilterStore {
    /**
     * Returns the stored filters, or a new empty list when FILTER_ITEMS is absent or parses to
     * null.
     */
    public static List<FilterModel> loadFilterItems() {
        Type type = new hd.a_2<List<FilterModel>>() {
        }.b;
        AppServices services = AppPrefs.services;
        j_2.e(type, "type");
        services.getClass();
        SharedPreferences prefs = AppPrefs.preferences;
        List<FilterModel> list = null;
        String json = prefs.getString("FILTER_ITEMS", null);
        if (json != null) {
            try {
                cd.j_2 gson = services.gson;
                if (gson == null) {
                    j_2.l("mGson");
                    throw null;
                }
                list = (List) gson.b(json, type);
            } catch (Exception e) {
                // Any parse failure becomes IllegalArgumentException; the message names the class
                // of the Type object, not of the model.
                throw new IllegalArgumentException(StringFormatter.concat("Model stored with key ",
                        type.getClass().getCanonicalName(), " is instanceof other class"));
            }
        }
        return list == null ? new ArrayList<>() : list;
    }
}
