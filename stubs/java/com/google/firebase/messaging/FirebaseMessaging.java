/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which cannot
 * run without Google's servers. Written for this app from how the app calls it; nothing here
 * talks to any server.
 *
 * FirebaseMessaging: one instance per process.
 *  - getToken(): this install's registration token, made locally once (a random UUID) and kept in
 *    the app's SharedPreferences file "firebase_messaging_standin" (in memory only while no
 *    Context is known). When the token is first made, the app's FirebaseMessagingService is
 *    started with it, so its onNewToken runs, as it would after a real registration.
 *  - subscribeToTopic(topic): the subscription is logged; a name that is empty, longer than 900
 *    characters or has characters outside [a-zA-Z0-9-_.~%] fails the task with
 *    IllegalArgumentException.
 * The Context comes from the running Application (android.app.ActivityThread.currentApplication,
 * looked up by reflection on each getInstance()) or from the messaging service when it is
 * created. When that Application changes (as between Robolectric tests, where static state
 * outlives the Application), the token is read from the new one's preferences.
 * Both return Tasks that are already complete (com.google.android.gms.tasks.Tasks).
 */
package com.google.firebase.messaging;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseMessaging {
    static final String PREFS_NAME = "firebase_messaging_standin";
    static final String PREF_TOKEN = "token";
    private static final Pattern TOPIC_NAME = Pattern.compile("[a-zA-Z0-9_.~%\\-]{1,900}");

    @SuppressLint("StaticFieldLeak") // holds the application context only
    private static FirebaseMessaging instance;

    private final Object lock = new Object();
    @Nullable private Context context;
    @Nullable private String token;

    private FirebaseMessaging() {
    }

    @NonNull
    public static FirebaseMessaging getInstance() {
        FirebaseMessaging messaging;
        synchronized (FirebaseMessaging.class) {
            if (instance == null) {
                instance = new FirebaseMessaging();
            }
            messaging = instance;
        }
        messaging.setContext(currentApplication());
        return messaging;
    }

    /** This install's registration token. */
    @NonNull
    public Task<String> getToken() {
        String current;
        boolean made = false;
        Context ctx;
        synchronized (lock) {
            ctx = context;
            if (token == null && ctx != null) {
                token = prefs(ctx).getString(PREF_TOKEN, null);
            }
            if (token == null) {
                token = UUID.randomUUID().toString();
                made = true;
                if (ctx != null) {
                    prefs(ctx).edit().putString(PREF_TOKEN, token).apply();
                }
            }
            current = token;
        }
        if (made) {
            Log.d(FirebaseMessagingService.TAG, "made a new registration token (stand-in)");
            if (ctx != null) {
                announceNewToken(ctx, current);
            }
        }
        return Tasks.forResult(current);
    }

    /** Subscribes this install to a topic (kept in memory). */
    @NonNull
    public Task<Void> subscribeToTopic(@NonNull String topic) {
        String name = topic != null && topic.startsWith("/topics/")
                ? topic.substring("/topics/".length()) : topic;
        if (name == null || !TOPIC_NAME.matcher(name).matches()) {
            return Tasks.forException(new IllegalArgumentException(
                    "Invalid topic name: '" + topic + "'"));
        }
        Log.d(FirebaseMessagingService.TAG, "subscribed to topic " + name + " (stand-in)");
        return Tasks.forResult(null);
    }

    static void attachContext(@Nullable Context ctx) {
        getInstance().setContext(ctx);
    }

    private void setContext(@Nullable Context ctx) {
        if (ctx == null) {
            return;
        }
        Context app = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
        synchronized (lock) {
            if (app == context) {
                return;
            }
            Context previous = context;
            context = app;
            SharedPreferences prefs = prefs(app);
            String stored = prefs.getString(PREF_TOKEN, null);
            if (stored != null) {
                token = stored;
            } else if (token != null && previous == null) {
                // A token made before any Context was known is stored now.
                prefs.edit().putString(PREF_TOKEN, token).apply();
            } else {
                token = null;
            }
        }
    }

    private static SharedPreferences prefs(Context ctx) {
        return ctx.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private static void announceNewToken(Context ctx, String newToken) {
        Intent intent = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT)
                .setPackage(ctx.getPackageName())
                .putExtra(FirebaseMessagingService.EXTRA_NEW_TOKEN, newToken);
        try {
            ctx.startService(intent);
        } catch (RuntimeException e) {
            // e.g. background start not allowed; the token is still stored and returned.
            Log.w(FirebaseMessagingService.TAG, "could not start the messaging service", e);
        }
    }

    @Nullable
    private static Context currentApplication() {
        try {
            Object app = Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return app instanceof Context ? (Context) app : null;
        } catch (ReflectiveOperationException | RuntimeException | LinkageError e) {
            return null;
        }
    }
}
