package com.ixvilin.sanjab.feature.movie_details

import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A video the server does not know: the error view with the server's message, and a retry that asks again. */
@RunWith(RobolectricTestRunner::class)
class MovieDetailsErrorTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun failedLoadShowsTheErrorViewWithRetry() {
        val fragment = openDetails(bundleOf("KEY_EXTRA_ID" to "999"))
        val view = fragment.requireView()
        assertTrue(runUntil { view.findViewById<View>(R.id.errorView)?.visibility == View.VISIBLE })
        assertEquals("video not found", view.findViewById<TextView>(R.id.errorTv).text.toString())
        assertEquals(false, fragment.viewModel.loading.value)
        var answers = 0
        fragment.viewModel.videoDetails.observeForever { answers++ }
        view.findViewById<View>(R.id.retryBtn).performClick()
        // the retry asks the server again (a quick answer comes before the click returns) and shows the error again
        assertTrue(runUntil { answers == 2 && view.findViewById<View>(R.id.errorView).visibility == View.VISIBLE })
    }
}
