/*
 * Drives comment paging on the list screen against the test server. Eleven comments are posted for
 * video 202, the list is opened with that video, and the nested scroll view is pushed to its
 * bottom to ask for later pages. The view model's page and hasMoreComments are read directly.
 */
package com.ixvilin.sanjab.feature.comment

import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity
import com.ixvilin.sanjab.feature.movie_details.call
import com.ixvilin.sanjab.feature.movie_details.logIn
import com.ixvilin.sanjab.feature.movie_details.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Comments: the first page, the next one at the end of the list (once, while it is on its
 * way), and no more after an empty page.
 */
@RunWith(RobolectricTestRunner::class)
class CommentListTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun pagesLoadAtTheEndOfTheListUntilAnEmptyPage() {
        val userId = logIn(app.server)
        // Eleven comments fill the first page of ten and put a single one on the second, so the
        // third request comes back empty.
        for (i in 1..11) call(app.server, "video/PostVideoComment", """{"VideoId":"202","Rate":3,"Comment":"comment $i"}""", userId)
        val activity = openWithVideo(CommentListActivity::class.java, video(app.server, "202"))
        val list = activity.findViewById<RecyclerView>(R.id.commentsRv)
        val scroll = activity.findViewById<NestedScrollView>(R.id.scrollView)
        // The first page holds ten of the eleven, and the empty-state text stays hidden.
        assertTrue(runUntil { list.adapter!!.itemCount == 10 })
        assertEquals(android.view.View.GONE, activity.findViewById<android.view.View>(R.id.tvEmpty).visibility)

        scroll.scrollTo(0, scroll.getChildAt(0).height)
        // reaching the bottom again while page 2 is on its way asks for no other page
        scroll.scrollTo(0, 0)
        // This second reach of the bottom comes before page 2 has arrived, so the page must still
        // be 2.
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        assertEquals(2, activity.viewModel.page)
        assertTrue(runUntil { list.adapter!!.itemCount == 11 })
        // A condition that never holds makes this a plain 500 ms wait for pending work to settle.
        runUntil(500) { false }
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        assertTrue(runUntil { !activity.viewModel.hasMoreComments })
        assertEquals(11, list.adapter!!.itemCount)
        assertEquals(3, activity.viewModel.page)
        scroll.scrollTo(0, 0)
        scroll.scrollTo(0, scroll.getChildAt(0).height)
        runUntil(500) { false }
        // After the empty page, scrolling to the bottom again leaves the page at 3.
        assertEquals(3, activity.viewModel.page)
        assertFalse(activity.viewModel.hasMoreComments)
    }
}
