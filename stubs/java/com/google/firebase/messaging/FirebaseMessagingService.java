/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which cannot
 * run without Google's servers. Written for this app from how the app calls it; nothing here
 * talks to any server.
 *
 * FirebaseMessagingService: a plain android.app.Service that the app subclasses (declared in the
 * app's manifest with the intent filter ACTION_MESSAGING_EVENT). Each start command is handled on
 * the thread that delivers it (the main thread), then the service stops itself for that start id:
 *  - an Intent with the extra EXTRA_NEW_TOKEN calls onNewToken(token); FirebaseMessaging sends one
 *    when it makes the install's token for the first time;
 *  - any other Intent with action ACTION_MESSAGING_EVENT calls onMessageReceived(new
 *    RemoteMessage(extras)); see RemoteMessage for which extras mean what. A test or a local tool
 *    delivers a push by starting the service with such an Intent.
 * Intents with another action are ignored (logged).
 */
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FirebaseMessagingService extends Service {
    /** The action the app's manifest declares for its messaging service. */
    public static final String ACTION_MESSAGING_EVENT = "com.google.firebase.MESSAGING_EVENT";
    /** Stand-in only: extra holding a new registration token. */
    public static final String EXTRA_NEW_TOKEN = "com.google.firebase.messaging.standin.NEW_TOKEN";

    static final String TAG = "FirebaseMessaging";

    public FirebaseMessagingService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
        FirebaseMessaging.attachContext(getApplicationContext());
    }

    /** Called for each message delivered to this service. */
    public void onMessageReceived(@NonNull RemoteMessage message) {
    }

    /** Called when this install's registration token is made. */
    public void onNewToken(@NonNull String token) {
    }

    @Override
    public int onStartCommand(@Nullable Intent intent, int flags, int startId) {
        try {
            handle(intent);
        } finally {
            stopSelf(startId);
        }
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    private void handle(@Nullable Intent intent) {
        if (intent == null) {
            return;
        }
        String token = intent.getStringExtra(EXTRA_NEW_TOKEN);
        if (token != null) {
            onNewToken(token);
            return;
        }
        if (!ACTION_MESSAGING_EVENT.equals(intent.getAction())) {
            Log.w(TAG, "ignored start with action " + intent.getAction());
            return;
        }
        Bundle extras = intent.getExtras();
        onMessageReceived(new RemoteMessage(extras == null ? new Bundle() : extras));
    }
}
