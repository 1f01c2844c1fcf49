package com.ixvilin.sanjab.feature.main

import android.view.View
import android.widget.RatingBar
import androidx.navigation.fragment.NavHostFragment
import app.ui.AppPrefs
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.category.CategoryFragment
import com.ixvilin.sanjab.feature.home.HomeFragment
import com.ixvilin.sanjab.view.bottomnavigation.BaseBottomNavigation
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun tabsSwitchAndBackOnAnotherTabReturnsHome() {
        val phone = Phone().also { allowNotifications() }.open(MainActivity::class.java).run(300)
        val main = phone.current as MainActivity
        fun shown() = main.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment

        assertEquals(R.id.home, shown().navController.graph.id)
        assertTrue(shown().childFragmentManager.fragments[0] is HomeFragment)

        main.findViewById<BaseBottomNavigation>(R.id.bottomNavigationMain)
            .findViewWithTag<View>(R.id.category).performClick()
        phone.run(300)
        assertEquals(R.id.category, shown().navController.graph.id)
        assertTrue(shown().childFragmentManager.fragments[0] is CategoryFragment)

        // back on another tab returns to the home tab
        main.onBackPressed()
        phone.run(300)
        assertEquals(R.id.home, shown().navController.graph.id)
    }

    @Test
    fun backOnHomeRatesThenExitsOnTheSecondPress() {
        val phone = Phone().also { allowNotifications() }.open(MainActivity::class.java).run(300)
        val main = phone.current as MainActivity
        val home = (main.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment)
            .childFragmentManager.fragments[0]
        assertTrue(EventBus.getDefault().isRegistered(home))

        // seven days after the first start, back on home asks for a rating; 5 stars opens the store
        AppPrefs.prefs.edit().putLong("LATEST_SHOW_SEND_RATE", 1L).apply()
        main.onBackPressed()
        phone.run(200)
        val rate = main.supportFragmentManager.findFragmentByTag(" CONFIRM_DIALOG") as ads.video.RateAppDialog
        rate.dialog!!.findViewById<RatingBar>(R.id.ratingBar).rating = 5f
        rate.dialog!!.findViewById<View>(R.id.yesBtn).performClick()
        val store = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals("com.farsitel.bazaar", store.`package`)
        assertTrue(AppPrefs.prefs.getBoolean("BEFORE_SEND_RATE", false))

        // once rated: a back only warns; a second one within two seconds closes the app
        main.onBackPressed()
        assertEquals(main.getString(R.string.back_twice_click_error), ShadowToast.getTextOfLatestToast())
        phone.run(2100)
        main.onBackPressed()
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
        // the phone destroys the finished screen, with its five tab hosts, no tab having been switched
        phone.run(100)
        assertTrue(main.isDestroyed)
        // the home screen, destroyed with it, is no longer held by the app's EventBus
        assertFalse(EventBus.getDefault().isRegistered(home))
    }
}

/** MainActivity asks for this permission on its first start; here it is already given. */
private fun allowNotifications() = shadowOf(RuntimeEnvironment.getApplication())
    .grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
