/*
 * Logs a user in through the API server before opening video 102's details. The test then follows
 * the more button through a confirm dialog and a reason dialog, and checks the report the server
 * recorded.
 */
package com.ixvilin.sanjab.feature.movie_details

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import ads.video.ConfirmDialog
import ads.video.ReportDialog
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Report a video: agree in the confirm dialog, write the reason, and the server records it. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailsReportTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun reportGoesThroughConfirmAndReasonToTheServer() {
        logIn(app.server)
        val fragment = openDetails(bundleOf("KEY_EXTRA_ID" to "102"))
        assertTrue(runUntil { fragment.requireView().findViewById<TextView>(R.id.titleTv).text == "Laughing Matters" })
        fragment.requireView().findViewById<View>(R.id.blurMoreView).performClick()
        // The tag begins with a space and must match exactly; the dialog lives in the fragment's
        // child manager, not the activity's.
        runUntil { fragment.childFragmentManager.findFragmentByTag(" CONFIRM_DIALOG") != null }
        val confirm = fragment.childFragmentManager.findFragmentByTag(" CONFIRM_DIALOG") as ConfirmDialog
        confirm.dialog!!.findViewById<View>(R.id.yesBtn).performClick()
        runUntil { fragment.childFragmentManager.findFragmentByTag("REPORT_DIALOG") != null }
        val report = fragment.childFragmentManager.findFragmentByTag("REPORT_DIALOG") as ReportDialog
        report.dialog!!.findViewById<EditText>(R.id.reportEt).setText("violent scenes")
        report.dialog!!.findViewById<View>(R.id.registerBtn).performClick()
        // Each recorded report is text, so the check needs both the quoted video id and the typed
        // reason; a report for another video or without the reason does not pass.
        assertTrue(runUntil { app.server.records("videoReport").any { it.contains("\"videoId\":\"102\"") && it.contains("violent scenes") } })
    }
}
