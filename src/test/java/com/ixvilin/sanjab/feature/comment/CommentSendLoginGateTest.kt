/*
 * Opens the list for video 101 without logging in and types a comment. Send must start
 * LoginActivity, and the server's first page for that video must not hold the text.
 */
package com.ixvilin.sanjab.feature.comment

import android.view.View
import android.widget.EditText
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity
import com.ixvilin.sanjab.feature.login.LoginActivity
import com.ixvilin.sanjab.feature.movie_details.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Logged out, send opens the login screen and sends nothing. */
@RunWith(RobolectricTestRunner::class)
class CommentSendLoginGateTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun loggedOutSendOpensTheLoginScreen() {
        // No logIn call comes before this, so the app has no user.
        val activity = openWithVideo(CommentListActivity::class.java, video(app.server, "101"))
        activity.findViewById<EditText>(R.id.commentEt).setText("hello")
        activity.findViewById<View>(R.id.sendCommentIv).performClick()
        // The shadow application hands back the intent the app asked to start.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        // The wait gives any send that was wrongly started time to reach the server before the
        // check.
        runUntil(500) { false }
        assertTrue(!serverComments(app.server, "101").contains("hello"))
    }
}
