/*
 * Drives one logged-in user through video 201's details screen, clicking each button and checking
 * its effect. Depending on the button, the effect is checked on the API server (read back with
 * call and the user's id), on the view model, or on the intent the click started. All clicks share
 * one server and one started-activity queue, so each nextStartedActivity call takes the intent of
 * the click just before it. The test ends by navigating to a genre's video list and popping back,
 * which rebuilds the fragment's view.
 */
package com.ixvilin.sanjab.feature.movie_details

import android.content.Intent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.model.VideoModel
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity
import com.ixvilin.sanjab.feature.video_player.VideoPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Movie details: the loaded video, like and bookmark, share, comments, play, genre. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailsTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun theVideoFillsTheScreenAndItsButtonsDoTheirJobs() {
        val userId = logIn(app.server)
        val fragment = openDetails(bundleOf("KEY_EXTRA_ID" to "201"))
        val view = fragment.requireView()
        val started = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(runUntil { view.findViewById<TextView>(R.id.titleTv).text == "Old House - Episode 1" })
        // the similar list holds the videos of its category (2: three episodes)
        assertTrue(runUntil { view.findViewById<RecyclerView>(R.id.similarRv).adapter!!.itemCount == 3 })

        // The count is read after the title has loaded, so the like below must raise it by exactly
        // one.
        val likes = view.findViewById<TextView>(R.id.likeNumberTv).text.toString().toInt()
        view.findViewById<View>(R.id.likeIv).performClick()
        // Each poll asks the server afresh with the user's id; isLike shows in its answer only
        // once the like call has reached the server.
        assertTrue(runUntil { app.server.let { call(it, "Video/GetVideoById", "VideoId=201", userId) }.contains("\"isLike\":true") })
        assertEquals("${likes + 1}", view.findViewById<TextView>(R.id.likeNumberTv).text.toString())
        assertTrue(runUntil { fragment.viewModel.videoDetails.value!!.extra!!.isLike })
        view.findViewById<View>(R.id.bookmarkIv).performClick()
        // An empty body with a Video/Get path makes call send a GET; page 1 of the user's
        // bookmarks must then list video 201.
        assertTrue(runUntil { call(app.server, "Video/GetBookmarkVideo?pageId=1", "", userId).contains("\"id\":\"201\"") })
        assertTrue(runUntil { fragment.viewModel.videoDetails.value!!.extra!!.isBookmark })

        view.findViewById<View>(R.id.shareIv).performClick()
        // The started intent wraps the shared text intent under EXTRA_INTENT, so the link is read
        // from the inner one.
        val share = started.nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("/video/201"))

        view.findViewById<View>(R.id.commentIv).performClick()
        val comments = started.nextStartedActivity
        assertEquals(CommentListActivity::class.java.name, comments.component!!.className)
        assertEquals("201", comments.getParcelableExtra<VideoModel>("KEY_EXTRA_DATA")!!.id)

        view.findViewById<View>(R.id.blurPlayView).performClick()
        val play = started.nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, play.component!!.className)
        assertEquals("201", play.getParcelableExtra<VideoModel>("KEY_EXTRA_DATA")!!.id)

        view.findViewById<LinearLayout>(R.id.genresLl).getChildAt(0).performClick()
        assertTrue(runUntil { fragment.navController.currentDestination!!.id == R.id.videoListFragment })
        // The first genre chip passes genre id 1 to the video list as a string argument.
        assertEquals("1", fragment.navController.currentBackStackEntry!!.arguments!!.getString("KEY_EXTRA_GENRE_ID"))

        // the details view is gone with the navigation, and its observers with it
        assertFalse(fragment.viewModel.videoDetails.hasObservers())
        assertFalse(fragment.viewModel.likeState.hasObservers())
        // back, the new view shows the video again
        fragment.navController.popBackStack()
        assertTrue(runUntil { fragment.view?.findViewById<TextView>(R.id.titleTv)?.text == "Old House - Episode 1" })
    }
}
