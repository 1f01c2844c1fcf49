/*
 * Checks the history tab in two cases. A logged-in user requests two videos by id from the test
 * server, and the tab's list then shows them in reverse order of request. Logged out, the tab
 * shows an error view whose retry button starts the login screen. The tab is opened through
 * openTab on the user_activities graph, and its list is read once the adapter holds both items.
 */
package com.ixvilin.sanjab.feature.useractivities

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.login.LoginActivity
import com.ixvilin.sanjab.feature.movie_details.call
import com.ixvilin.sanjab.feature.movie_details.logIn
import com.ixvilin.sanjab.feature.movie_details.runUntil
import com.ixvilin.sanjab.feature.user_account.openTab
import com.ixvilin.sanjab.feature.video_list.adapter.VideoListAdapter
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The history tab: the videos the user opened, newest first; logged out, the login prompt. */
@RunWith(RobolectricTestRunner::class)
class UserActivitiesTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun historyShowsTheVideosTheUserOpened() {
        val user = logIn(app.server)
        // Each call stands for the user opening a video, sent as that user: 101 first, 202 second.
        call(app.server, "Video/GetVideoById", "VideoId=101", user)
        call(app.server, "Video/GetVideoById", "VideoId=202", user)
        val host = openTab(R.navigation.user_activities)
        val list = host.shown!!.requireView().findViewById<RecyclerView>(R.id.videoRv)
        assertTrue(runUntil { list.adapter!!.itemCount == 2 })
        // Newest first, so 202, requested last, leads.
        assertEquals(listOf("202", "101"), (list.adapter as VideoListAdapter).items.map { it.id })
        // another tab is chosen: the history's view goes, and its observer with it
        val history = host.shown!!
        // Detaching the NavHostFragment tears down the view of the child fragment it shows.
        host.supportFragmentManager.beginTransaction().detach(host.navHost).commitNow()
        // A ViewModelProvider on the same fragment returns the instance already in its store, so
        // this checks the live view model's LiveData, not a fresh one.
        assertFalse(ViewModelProvider(history)[UserActivitiesViewModel::class.java].videos.hasObservers())
    }

    @Test
    fun loggedOutShowsTheLoginPrompt() {
        val host = openTab(R.navigation.user_activities)
        val error = host.shown!!.requireView().findViewById<View>(R.id.errorView)
        assertEquals("Log in to see this list", error.findViewById<TextView>(R.id.errorTv).text.toString())
        // Logged out, the retry button serves as the way to log in.
        error.findViewById<View>(R.id.retryBtn).performClick()
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }
}
