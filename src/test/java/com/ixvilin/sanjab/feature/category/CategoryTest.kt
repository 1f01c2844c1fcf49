/*
 * Opens the category tab against the test API server and waits for the tag list to fill. It then
 * taps one tag and checks the video list that replaces the category screen. Helpers imported from
 * the video list tests open the tab, find and tap TextViews, and read the shown titles.
 */
package com.ixvilin.sanjab.feature.category

import androidx.recyclerview.widget.RecyclerView
import app.tags.TagListAdapter
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.video_list.VideoListFragment
import com.ixvilin.sanjab.feature.video_list.openTab
import com.ixvilin.sanjab.feature.video_list.runUntil
import com.ixvilin.sanjab.feature.video_list.shown
import com.ixvilin.sanjab.feature.video_list.tap
import com.ixvilin.sanjab.feature.video_list.textView
import com.ixvilin.sanjab.feature.video_list.videoTitles
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The category tab: the tags of Tag/GetList fill the list; a tag opens the video list of that tag. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun tagsFillTheListAndATagOpensItsVideos() {
        val tab = openTab(R.navigation.category)
        val category = tab.shown() as CategoryFragment
        fun tags() = (category.requireView().findViewById<RecyclerView>(R.id.filteredVideoListRv).adapter as TagListAdapter)
            .items.map { it.title }
        // Three tags are the full list the stub server returns; comparing sets ignores their
        // order.
        assertTrue(runUntil { tags().size == 3 })
        assertEquals(setOf("New", "Popular", "Family"), tags().toSet())

        // The adapter can hold the tags before their rows are laid out, so the test waits for the
        // Popular TextView before tapping it.
        assertTrue(runUntil { category.requireView().textView("Popular") != null })
        category.requireView().tap("Popular")
        assertTrue(runUntil { (tab.shown() as? VideoListFragment)?.view?.videoTitles()?.isNotEmpty() == true })
        val list = tab.shown()!!.requireView()
        // the videos of tag 2 on the server, under the tag's title
        assertEquals(setOf("The Long Road", "Laughing Matters", "Old House - Episode 3"), list.videoTitles().toSet())
        // The tag's title stays on screen above its video list.
        assertNotNull(list.textView("Popular"))
    }
}
