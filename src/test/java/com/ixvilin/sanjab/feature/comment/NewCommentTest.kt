/*
 * Logs in and opens the new-comment screen for video 101 with a starting rating in the intent. It
 * checks that the rating bar shows that rating, writes a text and submits. Once the screen
 * finishes, the server's first page must hold both the text and the rating.
 */
package com.ixvilin.sanjab.feature.comment

import android.view.View
import android.widget.EditText
import android.widget.RatingBar
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.comment.new_comment.NewCommentActivity
import com.ixvilin.sanjab.feature.movie_details.logIn
import com.ixvilin.sanjab.feature.movie_details.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The new-comment screen: the rating it was started with and the written text go to the server. */
@RunWith(RobolectricTestRunner::class)
class NewCommentTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun ratingAndTextAreSent() {
        logIn(app.server)
        // The rating travels as a Float extra under KEY_EXTRA_SIZE, added after the video by the
        // extras block.
        val activity = openWithVideo(NewCommentActivity::class.java, video(app.server, "101")) { putExtra("KEY_EXTRA_SIZE", 4f) }
        assertEquals(4f, activity.findViewById<RatingBar>(R.id.commentsRb).rating)
        activity.findViewById<EditText>(R.id.commentEt).setText("Great story")
        activity.findViewById<View>(R.id.submitCommentBtn).performClick()
        assertTrue(runUntil { activity.isFinishing })
        val sent = serverComments(app.server, "101")
        // The server's JSON writes the rating 4 as 4.0, so the check looks for that form.
        assertTrue(sent.contains("Great story") && sent.contains("\"rate\":4.0"))
    }
}
