package com.ixvilin.sanjab.feature.splash

import app.ui.AppPrefs
import com.google.firebase.messaging.FirebaseMessaging
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Splash hands the FCM token to DispatchingCallback(1), which keeps it as FCM_TOKEN for the login call. */
@RunWith(RobolectricTestRunner::class)
class FcmTokenTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun splashStoresTheFcmTokenForLogin() {
        val phone = Phone().launch()
        val token = FirebaseMessaging.getInstance().token.result
        assertTrue(phone.runUntil(5_000) { AppPrefs.prefs.getString("FCM_TOKEN", "") == token })
        phone.close()
    }
}
