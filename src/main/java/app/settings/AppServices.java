/*
 * Holds the application Context, taken from the App singleton, and a new Gson instance for JSON
 * work.
 */
package app.settings;

import android.content.Context;

import com.google.gson.Gson;

import com.ixvilin.sanjab.core.App;

public class AppServices {
    public Context context;
    public Gson gson;

    public AppServices() {
        App app = App.Companion.getInstance();
        // Throws NullPointerException if the App instance is not yet set.
        kotlin.jvm.internal.Intrinsics.checkNotNull(app);
        context = app;
        gson = new Gson();
    }
}
