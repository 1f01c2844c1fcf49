package com.ixvilin.sanjab.feature.intro

import android.content.Context
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.login.LoginActivity
import com.ixvilin.sanjab.feature.main.MainActivity
import com.ixvilin.sanjab.feature.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The intro (job 2): shown on the first start, Next walks its slides, the last goes on to login; skipped after. */
@RunWith(RobolectricTestRunner::class)
class IntroTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun nextWalksTheSlidesThenLoginAndTheNextStartSkipsTheIntro() {
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTING", Context.MODE_PRIVATE)
        prefs.edit().putString("CURRENT_USER_ID", "1").putString("SHP_CURRENT_MOBILE_NUMBER", "09121234567").commit()
        val phone = Phone().launch()
        assertTrue(phone.runUntil(10_000) { phone.current is IntroActivity })
        val intro = phone.current!!
        val pager = intro.findViewById<ViewPager2>(R.id.sliderViewPager)
        assertTrue(phone.runUntil(5_000) { pager.adapter?.itemCount == 2 })
        intro.findViewById<android.view.View>(R.id.nextBtn).performClick()
        phone.run(200)
        assertEquals(1, pager.currentItem)
        intro.findViewById<android.view.View>(R.id.nextBtn).performClick()
        phone.run(200)
        assertTrue(intro.isFinishing)
        assertTrue(phone.current is LoginActivity)
        phone.close()

        // a second start goes past the intro, to the main screen
        val shadowApp = shadowOf(RuntimeEnvironment.getApplication())
        while (shadowApp.nextStartedActivity != null) { }
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        var next: android.content.Intent? = null
        for (i in 0 until 500) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            next = shadowApp.nextStartedActivity ?: continue
            break
        }
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
    }
}
