package com.ixvilin.sanjab.feature.intro

import android.content.Context
import android.os.Looper
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.database.RoomAppDatabase
import com.ixvilin.sanjab.feature.home.HomeFragment
import com.ixvilin.sanjab.feature.login.logIn
import com.ixvilin.sanjab.feature.main.MainActivity
import com.ixvilin.sanjab.feature.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Walks the intro shown now with Next through its two slides; the intro, which is finished after. */
fun Phone.walkIntro(): IntroActivity {
    assertTrue(runUntil(10_000) { current is IntroActivity })
    val intro = current as IntroActivity
    val pager = intro.findViewById<ViewPager2>(R.id.sliderViewPager)
    assertTrue(runUntil(5_000) { pager.adapter?.itemCount == 2 })
    intro.findViewById<View>(R.id.nextBtn).performClick()
    run(200)
    assertEquals(1, pager.currentItem)
    intro.findViewById<View>(R.id.nextBtn).performClick()
    run(200)
    assertTrue(intro.isFinishing)
    return intro
}

/**
 * The first start: SMS-code login in Splash's login panel, the intro's slides, then the main
 * screen's home tab; a later start skips the intro.
 */
@RunWith(RobolectricTestRunner::class)
class IntroTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun aFirstStartLogsInOnSplashWalksTheIntroToTheMainScreenAndTheNextStartSkipsTheIntro() {
        val phone = Phone().launch()
        val splash = phone.current!!
        assertTrue(phone.runUntil(10_000) { splash.findViewById<View>(R.id.expLogin).isShown })
        phone.logIn("09351112233", app.server)
        val intro = phone.walkIntro()
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTING", Context.MODE_PRIVATE)
        assertEquals("09351112233", prefs.getString("SHP_CURRENT_MOBILE_NUMBER", ""))
        assertTrue(GlobalContext.get().get<RoomAppDatabase>().getDao().get() != null)
        assertTrue(phone.runUntil(5_000) { phone.current is MainActivity })
        val main = phone.current as MainActivity
        assertTrue(phone.runUntil(5_000) {
            main.supportFragmentManager.findFragmentById(R.id.nav_host_container)?.childFragmentManager?.fragments?.firstOrNull() is HomeFragment
        })
        // the screens passed are gone: Splash and the intro do not come back
        assertTrue(splash.isDestroyed && intro.isDestroyed)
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
