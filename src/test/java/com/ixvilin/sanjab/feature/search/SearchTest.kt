/*
 * Opens the home graph's search screen with openTab and reads its results with videoTitles, both
 * helpers from the video_list tests. One test types a new query after the first search and checks
 * that the results lag during the pause. It then taps a result and checks the navigation to
 * details. The other test starts from an empty title, then types a query with no match and empties
 * the field.
 */
package com.ixvilin.sanjab.feature.search

import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.model.VideoModel
import com.ixvilin.sanjab.feature.video_list.openTab
import com.ixvilin.sanjab.feature.video_list.runUntil
import com.ixvilin.sanjab.feature.video_list.tap
import com.ixvilin.sanjab.feature.video_list.videoTitles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Search: Video/GetListBySearch for the text, again as the user types (after a pause); a result opens the details. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @get:Rule
    val app = AppRule()

    /** The search screen of the home tab, opened with the text as home's search box opens it. */
    private fun openSearch(title: String): SearchFragment =
        openTab(R.navigation.home, R.id.searchFragment, bundleOf("KEY_EXTRA_TITLE" to title)).let {
            // The fragment openTab returns holds the search screen as its primary navigation
            // fragment.
            it.childFragmentManager.primaryNavigationFragment as SearchFragment
        }

    private fun titles(search: SearchFragment) = search.requireView().videoTitles(R.id.searchRv)

    @Test
    fun typingSearchesAfterAPauseAndAResultOpensTheDetails() {
        val search = openSearch("old")
        assertTrue(runUntil { titles(search).size == 3 })
        assertEquals(setOf("Old House - Episode 1", "Old House - Episode 2", "Old House - Episode 3"), titles(search).toSet())

        search.requireView().findViewById<EditText>(R.id.searchEt).setText("laugh")
        // 200 ms is shorter than the 500 ms pause, so the new search has not run yet when the
        // count is checked.
        runUntil(200) { false }
        // still the old results while the 500 ms pause runs
        assertEquals(3, titles(search).size)
        assertTrue(runUntil { titles(search) == listOf("Laughing Matters") })

        runUntil(500) { false }
        search.requireView().tap("Laughing Matters")
        val nav = search.navController
        assertEquals(R.id.movieDetailsFragment, nav.currentDestination!!.id)
        // The details destination receives the whole VideoModel under KEY_EXTRA_DATA; 102 is the
        // id behind "Laughing Matters".
        assertEquals("102", nav.currentBackStackEntry!!.arguments!!.getParcelable<VideoModel>("KEY_EXTRA_DATA")!!.id)
    }

    @Test
    fun anEmptyTitleAsksForTextAndAnEmptiedFieldListsEverything() {
        val search = openSearch("")
        runUntil(1_000) { false }
        assertEquals(search.getString(R.string.pleaseInputSearch), ShadowToast.getTextOfLatestToast())
        assertTrue(titles(search).isEmpty())

        val field = search.requireView().findViewById<EditText>(R.id.searchEt)
        field.setText("zzz")
        assertTrue(runUntil { search.requireView().findViewById<View>(R.id.lavEmptySearch).isShown })
        field.setText("")
        // the server answers an empty query with every video
        assertTrue(runUntil { titles(search).size == 6 })
        assertFalse(search.requireView().findViewById<View>(R.id.lavEmptySearch).isShown)
    }
}
