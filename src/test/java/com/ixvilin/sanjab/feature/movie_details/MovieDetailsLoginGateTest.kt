/*
 * Opens video 101's details without calling logIn, waits for the title, then taps bookmark and
 * like in turn. It checks that each tap starts the login activity and that the like count and the
 * similar-list flag stay as they were.
 */
package com.ixvilin.sanjab.feature.movie_details

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Bookmark and like need a logged-in user: logged out, they open the login screen and change nothing. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailsLoginGateTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun loggedOutBookmarkAndLikeOpenTheLoginScreen() {
        val fragment = openDetails(bundleOf("KEY_EXTRA_ID" to "101"))
        val view = fragment.requireView()
        // The application shadow queues started activities; nextStartedActivity removes the
        // oldest, so each loop pass reads the intent its own click started.
        val started = shadowOf(RuntimeEnvironment.getApplication())
        assertTrue(runUntil { view.findViewById<TextView>(R.id.titleTv).text == "The Long Road" })
        val likes = view.findViewById<TextView>(R.id.likeNumberTv).text.toString()
        for (button in listOf(R.id.bookmarkIv, R.id.likeIv)) {
            view.findViewById<View>(button).performClick()
            assertEquals(LoginActivity::class.java.name, started.nextStartedActivity.component!!.className)
        }
        // A condition that never holds makes runUntil just run the looper for about 500 ms, so a
        // late server answer could still change the count before it is compared.
        runUntil(500) { false }
        assertEquals(likes, view.findViewById<TextView>(R.id.likeNumberTv).text.toString())
        assertEquals(false, fragment.viewModel.isSimilarLoaded)
    }
}
