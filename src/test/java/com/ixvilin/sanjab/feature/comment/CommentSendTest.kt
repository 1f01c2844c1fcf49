/*
 * Logs in and opens the list for video 103, which has no comments, then presses send twice. With
 * the field empty, send must set the field's error. With text, send must finish the activity and
 * leave the text among the server's comments.
 */
package com.ixvilin.sanjab.feature.comment

import android.view.View
import android.widget.EditText
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity
import com.ixvilin.sanjab.feature.movie_details.logIn
import com.ixvilin.sanjab.feature.movie_details.runUntil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Sending a comment from the list: an empty text is refused on the field; a written one reaches the server. */
@RunWith(RobolectricTestRunner::class)
class CommentSendTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun emptyTextIsRefusedAndAWrittenCommentIsSent() {
        logIn(app.server)
        val activity = openWithVideo(CommentListActivity::class.java, video(app.server, "103"))
        // The empty-state text showing means the empty first page has loaded before send is
        // pressed.
        assertTrue(runUntil { activity.findViewById<View>(R.id.tvEmpty).visibility == View.VISIBLE })
        val commentEt = activity.findViewById<EditText>(R.id.commentEt)
        activity.findViewById<View>(R.id.sendCommentIv).performClick()
        // The refusal is an error set on the EditText itself, compared with the string resource.
        assertEquals(activity.getString(R.string.pleaseInputComment), commentEt.error.toString())

        commentEt.setText("A lovely film")
        activity.findViewById<View>(R.id.sendCommentIv).performClick()
        // The screen finishing is taken as the sign that the send succeeded.
        assertTrue(runUntil { activity.isFinishing })
        assertTrue(serverComments(app.server, "103").contains("A lovely film"))
    }
}
