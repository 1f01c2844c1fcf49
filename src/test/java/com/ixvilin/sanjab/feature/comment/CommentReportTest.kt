/*
 * Posts one comment for video 203 as the logged-in user and opens the list with that video. It
 * clicks the first row's report link, then answers the two dialogs, found by tag in the activity's
 * fragment manager. It then checks that the server logged a report carrying the written reason.
 */
package com.ixvilin.sanjab.feature.comment

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import ads.video.ConfirmDialog
import ads.video.ReportDialog
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity
import com.ixvilin.sanjab.feature.movie_details.call
import com.ixvilin.sanjab.feature.movie_details.logIn
import com.ixvilin.sanjab.feature.movie_details.runUntil
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Report a comment: agree, write the reason, and the server records it for that comment. */
@RunWith(RobolectricTestRunner::class)
class CommentReportTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun reportOfACommentReachesTheServer() {
        val userId = logIn(app.server)
        call(app.server, "video/PostVideoComment", """{"VideoId":"203","Rate":1,"Comment":"spam here"}""", userId)
        val activity = openWithVideo(CommentListActivity::class.java, video(app.server, "203"))
        val list = activity.findViewById<RecyclerView>(R.id.commentsRv)
        // The row view is null until the RecyclerView has laid it out, so the test waits for both
        // the count and the child.
        assertTrue(runUntil { list.adapter!!.itemCount == 1 && list.getChildAt(0) != null })
        list.getChildAt(0).findViewById<View>(R.id.reportTv).performClick()
        val fm = activity.supportFragmentManager
        // The confirm dialog is looked up by this exact tag, leading space included.
        runUntil { fm.findFragmentByTag(" CONFIRM_DIALOG") != null }
        (fm.findFragmentByTag(" CONFIRM_DIALOG") as ConfirmDialog).dialog!!.findViewById<View>(R.id.yesBtn).performClick()
        runUntil { fm.findFragmentByTag("REPORT_DIALOG") != null }
        val report = fm.findFragmentByTag("REPORT_DIALOG") as ReportDialog
        report.dialog!!.findViewById<EditText>(R.id.reportEt).setText("advertising")
        report.dialog!!.findViewById<View>(R.id.registerBtn).performClick()
        // Only the presence of the commentId key is checked, not its value, together with the
        // reason text.
        assertTrue(runUntil { app.server.records("commentReport").any { it.contains("\"commentId\":") && it.contains("advertising") } })
    }
}
