package com.ixvilin.sanjab.feature.user_account

import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import android.widget.TextView
import android.view.View
import app.ui.AppPrefs
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.core.App
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The theme row switches light and night, saves the choice, and the app applies it when it starts again. */
@RunWith(RobolectricTestRunner::class)
class ThemeTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun themeRowSwitchesAndTheChoiceIsKeptAcrossARestart() {
        val host = openTab(R.navigation.user_account)
        val list = host.shown!!.requireView().findViewById<RecyclerView>(R.id.userAccountRv)
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName).text == "Light / night theme" }
            .findViewById<View>(R.id.rowLyt).performClick()
        assertEquals("night", AppPrefs.prefs.getString("THEME", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())

        // a restart: the mode forgotten, then the app starts again and reads the saved choice
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
        (RuntimeEnvironment.getApplication() as App).onCreate()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }
}
