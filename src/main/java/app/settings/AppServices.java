package app.settings;

import android.content.Context;

import cd.j_2;

import com.ixvilin.sanjab.core.App;

/**
 * Holds the application instance as context, never an activity.
 */
public class AppServices {
    public Context context;
    public j_2 gson;

    public AppServices() {
        App app = App.Companion.getInstance();
        uf.j_2.c(app);
        context = app;
        gson = new j_2();
    }
}
