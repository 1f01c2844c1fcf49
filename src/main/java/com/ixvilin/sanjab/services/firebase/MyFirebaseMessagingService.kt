/*
 * Turns incoming Firebase Cloud Messaging messages into system notifications that open
 * SplashActivity. A message with a notification payload is shown from its title and body.
 * Otherwise the data payload is read as intent extras. When that payload carries an imageUrl,
 * Glide first loads the image as a bitmap, and the notification is posted from the load callback
 * with a big-picture style. Every path ends in showNotification, which packs the optional outPut
 * and data strings into the launch intent, creates the channel on Oreo and later, and posts under
 * a time-based id.
 */
package com.ixvilin.sanjab.services.firebase

import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.splash.SplashActivity
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

import java.util.Date

import logging.Logger

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        Logger.d("From: ${remoteMessage.from}")

        // Title and body are asserted non-null here, so a notification payload that lacks either
        // one throws instead of posting.
        remoteMessage.notification?.also { notification ->
            sendNotification(
                this,
                notification.body!!,
                notification.title!!)
        } ?: kotlin.run {

            // Data-only messages arrive here, and their key-value pairs become string extras of
            // this intent.
            val intent = remoteMessage.toIntent()

            // A missing or empty imageUrl skips the download and posts a plain notification at
            // once.
            if (intent.getStringExtra("imageUrl").isNullOrEmpty())
                sendNotification(
                    this,
                    intent.getStringExtra("body")!!,
                    intent.getStringExtra("title")!!,
                    intent.getStringExtra("outPut"),
                    intent.getStringExtra("data")
                )
            else
                Glide.with(baseContext)                              // get request manager
                    .asBitmap()                                 // get as bitmap
                    .load(intent.getStringExtra("imageUrl")!!)         // target image url
                    .into(object : CustomTarget<Bitmap>() {     // extends custom target here
                        // Only this callback posts the notification on the image path, so an image
                        // that never loads produces no notification.
                        override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                            showNotification(
                                intent.getStringExtra("body")!!,
                                intent.getStringExtra("title")!!,
                                resource,
                                intent.getStringExtra("outPut"),
                                intent.getStringExtra("data")
                            )
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                            // nothing to release
                        }
                    })
        }



    }

    override fun onNewToken(token: String) {
        Logger.d("Refreshed token")
        sendRegistrationTokenToServer(token)
    }

    private fun sendRegistrationTokenToServer(token: String) {
        Logger.d("sendRegistrationTokenToServer()")
    }

    /**
     * Builds and posts one notification. A non-null bitmap adds both a big-picture style and a
     * large icon, and outPut and data ride along as extras under the KEY_NOTIFICATION_* names.
     */
    @SuppressLint("UnspecifiedImmutableFlag")
    fun showNotification(
        body : String,
        title : String,
        bitmap: Bitmap?,
        outPut: String? = null,
        data: String? = null
    ) {
        val intent = Intent(this,SplashActivity::class.java)
        intent.apply {
            // If SplashActivity is already in the task, CLEAR_TOP closes the activities above it
            // instead of stacking a new copy.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("KEY_NOTIFICATION_RECEIVED", true)
            putExtra("KEY_NOTIFICATION_DATA", data)
            putExtra("KEY_NOTIFICATION_OUT_PUT", outPut)
        }
        // FLAG_IMMUTABLE exists only from API 23, so older versions get the same request code with
        // FLAG_UPDATE_CURRENT alone.
        val pendingIntent  =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // Every notification targets the same activity, so the request code follows its
                // extras: a notification with other extras gets its own pending intent, while
                // FLAG_UPDATE_CURRENT lets one with the same extras reuse it.
                PendingIntent.getActivity(this, (outPut to data).hashCode(), intent, PendingIntent.FLAG_IMMUTABLE or  PendingIntent.FLAG_UPDATE_CURRENT)
            } else {
                PendingIntent.getActivity(this, (outPut to data).hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }

        val channelId = getString(R.string.default_notification_channel_id)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setContentTitle(title)
            .setContentText(body)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        if (bitmap != null)
            notificationBuilder.apply {
                setStyle(
                    NotificationCompat.BigPictureStyle().bigPicture(bitmap)
                )
                setLargeIcon(bitmap)
            }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not change that channel's
            // importance, so this runs on every notification without resetting the channel's
            // settings.
            val channel = NotificationChannel(
                channelId,
                "Channel human readable title",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            notificationManager.createNotificationChannel(channel)
        }

        val currentTime = Date().time
        // Keeps only the low 32 bits of the millisecond clock, so the id may be negative.
        // Notifications posted in different milliseconds get separate ids and stack, while two
        // posted in the same millisecond share one id, and the later replaces the earlier.
        val notificationId = currentTime.toInt()

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

    companion object {
        const val REQUEST_CODE = 0
        /**
         * Posts without an image. It is used for notification payloads and for data messages that
         * have no imageUrl.
         */
        fun sendNotification(service: MyFirebaseMessagingService, body: String, title: String,
                             outPut: String? = null, data: String? = null) {
            service.showNotification(body, title, null, outPut, data)
        }
    }
}
