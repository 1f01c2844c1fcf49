/*
 * Drives the bookmarks tab against the test API server, using a catalogue extended by twelve
 * videos. The tests log in through the server, post bookmarks as that user, open the tab, and wait
 * with runUntil for the list, the empty-list text or the login prompt. catalogueOf writes the
 * extended catalogue to a temporary file, which AppRule hands to the server.
 */
package com.ixvilin.sanjab.feature.bookmarks

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.model.VideoModel
import com.ixvilin.sanjab.feature.login.LoginActivity
import com.ixvilin.sanjab.feature.movie_details.MovieDetailsFragment
import com.ixvilin.sanjab.feature.movie_details.call
import com.ixvilin.sanjab.feature.movie_details.logIn
import com.ixvilin.sanjab.feature.movie_details.runUntil
import com.ixvilin.sanjab.feature.user_account.openTab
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

/** The bookmarks tab: the user's bookmarks page by page (ten a page), a tap opens the video; the login gate. */
@RunWith(RobolectricTestRunner::class)
class BookmarksTest {
    @get:Rule
    val app = AppRule(data)

    /**
     * Built once when the class loads, before any rule runs. TestServer starts the server only
     * once per JVM, so this file is used only if this class is the first to start it.
     */
    companion object {
        private val data = catalogueOf(12)
    }

    private fun texts(host: com.ixvilin.sanjab.feature.user_account.TabHost): List<String> {
        val found = mutableListOf<String>()
        fun walk(v: android.view.View) {
            if (!v.isShown) return
            // Unlike Phone.texts, blank texts are kept, and only the shown fragment's view is
            // walked, skipping hidden branches.
            if (v is TextView) found += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(host.shown!!.requireView())
        return found
    }

    @Test
    fun bookmarksLoadPageByPageAndATapOpensTheVideo() {
        // Bookmarks 901 to 912 are posted in that order; the expected list below is the reverse,
        // with 912 first.
        val user = logIn(app.server)
        (1..12).forEach { call(app.server, "video/postVideoBookmark", """{"VideoId":"${900 + it}"}""", user) }
        val host = openTab(R.navigation.bookmarks)
        val list = host.shown!!.requireView().findViewById<RecyclerView>(R.id.videoRv)
        assertTrue(runUntil { list.adapter!!.itemCount >= 10 })
        // scrolled to the end, the second page comes after the first
        list.scrollToPosition(9)
        // Twelve rows are the ten of the first page plus the two left over for the second.
        assertTrue(runUntil { list.adapter!!.itemCount == 12 })
        val shown = (list.adapter as com.ixvilin.sanjab.feature.bookmarks.adapter.VideoBookmarkAdapter).list
        assertEquals((12 downTo 1).map { "${900 + it}" }, shown.map { it.id })
        list.scrollToPosition(0)
        // After scrolling back, row 0 may not be laid out yet, so the test waits for its holder
        // before clicking it.
        assertTrue(runUntil { list.findViewHolderForAdapterPosition(0) != null })
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertTrue(runUntil { host.shown is MovieDetailsFragment })
        // Row 0 is bookmark 912, so the details fragment must receive that video in its arguments.
        assertEquals("912", host.shown!!.requireArguments().getParcelable<VideoModel>("KEY_EXTRA_DATA")!!.id)
    }

    @Test
    fun noBookmarksShowsTheEmptyListText() {
        // The server may still hold bookmarks from another test in this JVM, so this check relies
        // on this number having none posted.
        logIn(app.server, "09127654321")
        val host = openTab(R.navigation.bookmarks)
        assertTrue(runUntil { "You have no bookmarks yet" in texts(host) })
    }

    @Test
    fun loggedOutShowsTheLoginPromptWhichOpensTheLoginScreen() {
        // AppRule cleared the preferences, so the tab opens logged out.
        val host = openTab(R.navigation.bookmarks)
        assertTrue(runUntil { "Log in to see this list" in texts(host) })
        host.shown!!.requireView().findViewById<android.view.View>(R.id.retryBtn).performClick()
        assertEquals(LoginActivity::class.java.name,
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
        assertEquals(0, host.shown!!.requireView().findViewById<RecyclerView>(R.id.videoRv).adapter!!.itemCount)
    }
}

/** The server's catalogue with the given number of extra videos (ids 901 on), as a data file for AppRule. */
fun catalogueOf(extra: Int): Path {
    // The videos array must hold at least one entry, because the first one is copied as the model
    // for each extra video.
    val data = JsonParser.parseString(Files.readString(Path.of("stubs/server/data.json"))).asJsonObject
    val videos = data.getAsJsonArray("videos")
    val model = videos[0].asJsonObject
    for (i in 1..extra) {
        videos.add(model.deepCopy().apply {
            // With extra = 12 this adds ids 901 to 912, titled Video 901 to Video 912.
            addProperty("id", "${900 + i}")
            addProperty("title", "Video ${900 + i}")
        })
    }
    return Files.createTempFile("catalogue", ".json").also { Files.writeString(it, data.toString()) }
}
