package com.ixvilin.sanjab.feature.splash

import android.content.Context
import android.view.View
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.database.RoomAppDatabase
import com.ixvilin.sanjab.feature.intro.IntroActivity
import com.ixvilin.sanjab.feature.login.logIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** SMS-code login in Splash's login panel (job 3), then on to the intro of a first start (job 2). */
@RunWith(RobolectricTestRunner::class)
class SplashLoginTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun theLoginPanelLogsInAndGoesOn() {
        val phone = Phone().launch()
        val splash = phone.current!!
        assertTrue(phone.runUntil(10_000) { splash.findViewById<View>(R.id.expLogin).isShown })
        phone.logIn("09351112233", app.server)
        assertTrue(phone.runUntil(10_000) { phone.current is IntroActivity })
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTING", Context.MODE_PRIVATE)
        assertEquals("09351112233", prefs.getString("SHP_CURRENT_MOBILE_NUMBER", ""))
        assertTrue(GlobalContext.get().get<RoomAppDatabase>().getDao().get() != null)
    }
}
