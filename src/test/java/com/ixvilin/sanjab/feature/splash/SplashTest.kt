package com.ixvilin.sanjab.feature.splash

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.google.gson.JsonParser
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import com.ixvilin.sanjab.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.nio.file.Files
import java.nio.file.Path

/** Start-up: App, then Splash's update check against the API server. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun noUpdateDueGoesOnToTheLoginPanel() {
        val phone = Phone().launch()
        val splash = phone.current as SplashActivity
        // login is required and nobody is logged in: going on means opening the login panel
        assertTrue(phone.runUntil(10_000) { splash.findViewById<View>(R.id.expLogin).visibility == View.VISIBLE })
        assertEquals(View.GONE, splash.findViewById<View>(R.id.errorLyt).visibility)
        assertTrue(splash.supportFragmentManager.findFragmentByTag("UPDATE_APPLICATION_DIALOG") == null)
    }

    companion object {
        /** The API server's data file with the given latest and forced version codes. */
        fun dataWithVersion(version: Int): Path {
            val data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).asJsonObject
            data.getAsJsonObject("appVersion").addProperty("versionCode", version)
            data.getAsJsonObject("appVersion").addProperty("latestForceVersion", version)
            return Files.createTempFile("data", ".json").also { Files.writeString(it, data.toString()) }
        }
    }
}

/** A failed update check (server down) shows the error view, whose retry checks again. */
@RunWith(RobolectricTestRunner::class)
class SplashRetryTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun serverDownShowsTheErrorViewAndRetryChecksAgain() {
        val port = app.server.port()
        app.server.stop()
        val phone = Phone().launch()
        val splash = phone.current as SplashActivity
        assertTrue(phone.runUntil(15_000) { splash.findViewById<View>(R.id.errorLyt).visibility == View.VISIBLE })
        app.server = com.ixvilin.sanjab.server.ApiServer.start(port, Path.of("stubs/server/data.json"))
        splash.findViewById<View>(R.id.retryBtn).performClick()
        assertTrue(phone.runUntil(10_000) { splash.findViewById<View>(R.id.expLogin).visibility == View.VISIBLE })
    }
}

/** A forced update (a version above 23 that must be had) stops the start at the forced dialog. */
@RunWith(RobolectricTestRunner::class)
class SplashForcedUpdateTest {
    @get:Rule
    val app = AppRule(SplashTest.dataWithVersion(30))

    @Test
    fun forcedUpdateShowsTheUpdateDialog() {
        val phone = Phone().launch()
        val splash = phone.current as FragmentActivity
        assertTrue(phone.runUntil(10_000) { splash.supportFragmentManager.findFragmentByTag("UPDATE_APPLICATION_DIALOG") != null })
        assertEquals(View.GONE, splash.findViewById<View>(R.id.expLogin).visibility)
    }
}
