package com.ixvilin.sanjab.feature.video_list

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.model.VideoModel
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment
import filterdialog.FilterDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The video lists: the list of a tag from video/GetListByAttribute, narrowed by the filters
 * of the filter dialog (Filter/GetListByCategory); a video opens the details screen.
 */
@RunWith(RobolectricTestRunner::class)
class VideoListTest {
    @get:Rule
    val app = AppRule()

    private lateinit var tab: NavHostFragment

    /** The video list of the tag with the given title, opened from the category tab. */
    private fun openTag(title: String): VideoListFragment {
        tab = openTab(R.navigation.category)
        assertTrue(runUntil { tab.shown()!!.requireView().textView(title) != null })
        tab.shown()!!.requireView().tap(title)
        assertTrue(runUntil { (tab.shown() as? VideoListFragment)?.view?.videoTitles()?.isNotEmpty() == true })
        return tab.shown() as VideoListFragment
    }

    private fun openFilters(list: VideoListFragment): FilterDialogFragment {
        list.requireView().findViewById<View>(R.id.ivSetting).performClick()
        runUntil(1_000) { list.childFragmentManager.findFragmentByTag("FILTER_DIALOG")?.view != null }
        val dialog = list.childFragmentManager.findFragmentByTag("FILTER_DIALOG") as FilterDialogFragment
        assertTrue(runUntil { dialog.requireView().textView("Drama") != null })
        return dialog
    }

    private fun selected(view: View): List<String> = when {
        view is TextView && view.isSelected -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { selected(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aVideoOpensTheDetailsScreenWithIt() {
        val list = openTag("New")
        list.requireView().tap("The Long Road")
        val nav = list.navController
        assertEquals(R.id.movieDetailsFragment, nav.currentDestination!!.id)
        assertEquals("101", nav.currentBackStackEntry!!.arguments!!.getParcelable<VideoModel>("KEY_EXTRA_DATA")!!.id)
    }

    @Test
    fun aListLeftBeforeItsAnswerComesLoadsAgainOnReturn() {
        // an uncaught exception on the main thread ends the app on a phone
        val crashes = mutableListOf<Throwable>()
        Thread.currentThread().uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> crashes += e }
        tab = openTab(R.navigation.category)
        assertTrue(runUntil { tab.shown()!!.requireView().textView("New") != null })
        tab.shown()!!.requireView().tap("New")
        tab.childFragmentManager.executePendingTransactions()
        val list = tab.shown() as VideoListFragment
        // the list's request is under way when another screen opens over it
        list.navController.navigate(R.id.action_go_to_movieDetailsFragment, bundleOf("KEY_EXTRA_ID" to "101"))
        tab.childFragmentManager.executePendingTransactions()
        assertTrue(list.view == null)
        assertTrue(runUntil { (tab.shown() as? MovieDetailsFragment)?.view?.findViewById<TextView>(R.id.titleTv)?.text == "The Long Road" })
        // back, the list asks again and shows the tag's videos
        list.navController.popBackStack()
        assertTrue(runUntil { list.view?.videoTitles()?.isNotEmpty() == true })
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun chosenFiltersReloadTheListOneItemPerTypeAndClearGoesBack() {
        val list = openTag("Popular")
        var dialog = openFilters(list)
        // two genres in turn: only the last one stays chosen
        dialog.requireView().tap("Comedy")
        dialog.requireView().tap("Drama")
        dialog.requireView().tap("Series")
        assertEquals(2, list.viewModel.filters.size)
        dialog.requireView().findViewById<View>(R.id.submitBtn).performClick()
        // tag Popular, genre Drama, category Series
        assertTrue(runUntil { list.requireView().videoTitles() == listOf("Old House - Episode 3") })

        // the dialog shows the chosen items; Clear drops them and the whole tag comes back
        dialog = openFilters(list)
        assertTrue(runUntil { selected(dialog.requireView()).toSet() == setOf("Drama", "Series") })
        dialog.requireView().findViewById<View>(R.id.clearBtn).performClick()
        assertTrue(runUntil { list.requireView().videoTitles().size == 3 })
        assertFalse(dialog.isAdded)
    }
}
