package com.ixvilin.sanjab.services.firebase

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.messaging.RemoteMessage
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.intro.walkIntro
import com.ixvilin.sanjab.feature.main.MainActivity
import com.ixvilin.sanjab.feature.splash.SplashActivity
import com.ixvilin.sanjab.server.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** A logged-in user who has seen the intro (or not yet, on a first start). */
private fun returningUser(introShowed: Boolean = true) {
    RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTING", Context.MODE_PRIVATE).edit()
        .putString("CURRENT_USER_ID", "1").putString("SHP_CURRENT_MOBILE_NUMBER", "09121234567")
        .putBoolean("introShowed", introShowed).commit()
}

/** The details screen that the main screen's home tab shows, with the video id it was opened with. */
private fun Phone.detailsShown(): String? {
    val main = current as? MainActivity ?: return null
    val host = (main as FragmentActivity).supportFragmentManager.findFragmentById(R.id.nav_host_container) as? NavHostFragment
    val entry = host?.navController?.currentBackStackEntry ?: return null
    return if (entry.destination.id == R.id.movieDetailsFragment) entry.arguments?.getString("KEY_EXTRA_ID") else null
}

/** A push: the message becomes a notification whose tap opens Splash, then Main routes it to the video. */
@RunWith(RobolectricTestRunner::class)
class PushTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun aPushForAVideoOpensItsDetailsFromTheNotification() {
        returningUser()
        // a later push for another video leaves the earlier notification's tap on its own video
        val phone = tapThePush(app.server, "202" to "Station Road, the new season")
        assertTrue(phone.runUntil(15_000) { phone.detailsShown() == "201" })
    }
}

/** The data of a push for the given video, with its poster, that opens the video's details. */
private fun push(server: ApiServer, videoId: String, body: String) = RemoteMessage(Bundle().apply {
    putString("title", "New episode")
    putString("body", body)
    putString("imageUrl", "http://127.0.0.1:${server.port()}/media/videos/$videoId/poster.jpg")
    putString("outPut", "MOVIE_DETAILS")
    putString("data", videoId)
})

/**
 * A push for video 201 that becomes a notification, then the given later ones (video id, text), and
 * 201's notification tapped: the phone that opens it.
 */
private fun tapThePush(server: ApiServer, vararg later: Pair<String, String>): Phone {
    val service = Robolectric.setupService(MyFirebaseMessagingService::class.java)
    val notifications = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
    val phone = Phone()
    service.onMessageReceived(push(server, "201", "Old House is back"))
    assertTrue(phone.runUntil(10_000) { notifications.allNotifications.isNotEmpty() })
    for ((videoId, body) in later) {
        val shown = notifications.allNotifications.size
        service.onMessageReceived(push(server, videoId, body))
        assertTrue(phone.runUntil(10_000) { notifications.allNotifications.size > shown })
    }
    val notification = notifications.allNotifications.single { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() == "Old House is back" }
    val tap = shadowOf(notification.contentIntent).savedIntent
    assertEquals(SplashActivity::class.java.name, tap.component!!.className)
    return phone.open(SplashActivity::class.java, tap)
}

/** A push tapped on a first start (the intro not yet seen) goes through the intro to the video. */
@RunWith(RobolectricTestRunner::class)
class FirstStartPushTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun onAFirstStartThePushGoesThroughTheIntroToItsDetails() {
        returningUser(introShowed = false)
        val phone = tapThePush(app.server)
        phone.walkIntro()
        assertTrue(phone.runUntil(15_000) { phone.detailsShown() == "201" })
    }
}

/** The deep link /video/<id> opens that video's details. */
@RunWith(RobolectricTestRunner::class)
class DeepLinkTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun theVideoLinkOpensItsDetails() {
        returningUser()
        val phone = Phone().launch(Intent(Intent.ACTION_VIEW, Uri.parse("https://video-site.example/video/202")))
        assertTrue(phone.runUntil(15_000) { phone.detailsShown() == "202" })
    }
}
