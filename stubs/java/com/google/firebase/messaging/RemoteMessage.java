/*
 * Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), which cannot
 * run without Google's servers. Written for this app from how the app calls it; nothing here
 * talks to any server.
 *
 * RemoteMessage: one push message, built from the extras of the Intent that starts the app's
 * FirebaseMessagingService (see FirebaseMessagingService for how to deliver one). The extras are
 * read by this stand-in's own convention:
 *   "from"                    -> getFrom()
 *   "notification.title"      -> getNotification().getTitle()
 *   "notification.body"       -> getNotification().getBody()
 *   "notification.imageUrl"   -> getNotification().getImageUrl()
 *   any other extra           -> getData() (value as a string), and an extra of toIntent()
 * getNotification() is null when none of the notification.* extras is there (a data message).
 */
package com.google.firebase.messaging;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RemoteMessage {
    /** Stand-in only: extra keys of the convention above. */
    public static final String EXTRA_FROM = "from";
    public static final String EXTRA_NOTIFICATION_TITLE = "notification.title";
    public static final String EXTRA_NOTIFICATION_BODY = "notification.body";
    public static final String EXTRA_NOTIFICATION_IMAGE_URL = "notification.imageUrl";
    private static final String NOTIFICATION_PREFIX = "notification.";

    @Nullable private final String from;
    @NonNull private final Map<String, String> data;
    @Nullable private final Notification notification;

    @SuppressWarnings("deprecation") // Bundle.get(String): the extras may be of any type
    public RemoteMessage(@Nullable Bundle bundle) {
        String sender = null;
        String title = null;
        String body = null;
        String imageUrl = null;
        boolean hasNotification = false;
        LinkedHashMap<String, String> values = new LinkedHashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                if (key == null || FirebaseMessagingService.EXTRA_NEW_TOKEN.equals(key)) {
                    continue;
                }
                Object value = bundle.get(key);
                String text = value == null ? null : value.toString();
                if (EXTRA_FROM.equals(key)) {
                    sender = text;
                } else if (key.startsWith(NOTIFICATION_PREFIX)) {
                    hasNotification = true;
                    if (EXTRA_NOTIFICATION_TITLE.equals(key)) title = text;
                    else if (EXTRA_NOTIFICATION_BODY.equals(key)) body = text;
                    else if (EXTRA_NOTIFICATION_IMAGE_URL.equals(key)) imageUrl = text;
                } else if (text != null) {
                    values.put(key, text);
                }
            }
        }
        this.from = sender;
        this.data = Collections.unmodifiableMap(values);
        this.notification = hasNotification ? new Notification(title, body, imageUrl) : null;
    }

    /** Who sent the message (a sender id or "/topics/NAME"), or null. */
    @Nullable
    public String getFrom() {
        return from;
    }

    /** The data payload; empty, never null. */
    @NonNull
    public Map<String, String> getData() {
        return data;
    }

    /** The notification payload, or null for a data-only message. */
    @Nullable
    public Notification getNotification() {
        return notification;
    }

    /** A new Intent whose string extras are the data payload, plus "from" when known. */
    @NonNull
    public Intent toIntent() {
        Intent intent = new Intent();
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        if (from != null) {
            intent.putExtra(EXTRA_FROM, from);
        }
        return intent;
    }

    /** The notification part of a message: title, body and an optional image. */
    public static class Notification {
        @Nullable private final String title;
        @Nullable private final String body;
        @Nullable private final String imageUrl;

        Notification(@Nullable String title, @Nullable String body, @Nullable String imageUrl) {
            this.title = title;
            this.body = body;
            this.imageUrl = imageUrl;
        }

        @Nullable
        public String getTitle() {
            return title;
        }

        @Nullable
        public String getBody() {
            return body;
        }

        @Nullable
        public Uri getImageUrl() {
            return imageUrl == null || imageUrl.isEmpty() ? null : Uri.parse(imageUrl);
        }
    }
}
