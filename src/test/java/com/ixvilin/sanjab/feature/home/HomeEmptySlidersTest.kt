/*
 * Loads the stub home data, empties the top slider of section 0 and the inner slider of section 2,
 * and starts the app with that data. It then scrolls the home list through both pages and checks
 * the same seven view types appear as with full sliders.
 */
package com.ixvilin.sanjab.feature.home

import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Files
import java.nio.file.Path

/** Its own class (own JVM): the server's home has a top slider and an inner slider with no banners. */
@RunWith(RobolectricTestRunner::class)
class HomeEmptySlidersTest {
    @get:Rule
    val app = AppRule(data)

    /**
     * The edited data is built once for the class, because the rule field needs the file path when
     * it is created.
     */
    companion object {
        // Writes the edited JSON to a temp file, whose path is what AppRule receives.
        private val data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).asJsonObject.let {
            val sections = it.getAsJsonArray("homeSections")
            sections[0].asJsonObject.add("homeSlider", JsonArray())
            sections[2].asJsonObject.add("innerSlider", JsonArray())
            Files.createTempFile("data", ".json").also { f -> Files.writeString(f, it.toString()) }
        }
    }

    @Test
    fun slidersWithNoBannersShowAndScrollWithTheOtherRows() {
        // The permission is granted up front so MainActivity does not stop to ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        val phone = Phone().open(MainActivity::class.java)
        val host = (phone.current as MainActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_container) as NavHostFragment
        val home = host.childFragmentManager.fragments[0] as HomeFragment
        // At least five rows means the first page has been turned into rows.
        assertTrue(phone.runUntil(5000) { home.mAdapter.itemCount >= 5 })
        val rv = home.requireView().findViewById<RecyclerView>(R.id.homeRv)
        // the empty sliders' rows are bound (top slider, search, inner slider) as the list scrolls down
        rv.scrollToPosition(2)
        phone.run(300)
        assertTrue(rv.findViewHolderForAdapterPosition(2) != null)
        // The nudge after each jump lets the list's scroll handling run, which asks for the next
        // page at the end.
        rv.scrollBy(0, 50)
        rv.scrollToPosition(home.mAdapter.itemCount - 1)
        // The second page brings the row count from five to seven.
        assertTrue(phone.runUntil(5000) { home.mAdapter.itemCount == 7 })
        rv.scrollBy(0, 50)
        phone.run(300)
        // Types 1 and 2 are the emptied sliders' rows, still in their places.
        assertEquals(listOf(1, 6, 2, 3, 4, 5, 3), (0 until 7).map { home.mAdapter.getItemViewType(it) })
    }
}
