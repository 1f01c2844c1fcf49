/*
 * Opens the home tab, waits for the five rows of the first page, then stops the API server and
 * scrolls to the end so the next page fails. It checks the append state turns to an error and the
 * row count stays five. It then restarts a server on the same port and taps the footer's retry
 * button until the second page brings seven rows.
 */
package com.ixvilin.sanjab.feature.home

import android.widget.Button
import androidx.navigation.fragment.NavHostFragment
import androidx.paging.LoadState
import androidx.recyclerview.widget.RecyclerView
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.main.MainActivity
import com.ixvilin.sanjab.server.ApiServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.nio.file.Path

/** Its own class (own JVM): it stops the API server mid-test. */
@RunWith(RobolectricTestRunner::class)
class HomePagingErrorTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun aFailedNextPageShowsRetryAndRetryLoadsIt() {
        val phone = Phone().also { allowNotifications() }.open(MainActivity::class.java)
        val host = (phone.current as MainActivity).supportFragmentManager
            .findFragmentById(R.id.nav_host_container) as NavHostFragment
        val home = host.childFragmentManager.fragments[0] as HomeFragment
        // The first page gives exactly five rows.
        assertTrue(phone.runUntil(5000) { home.mAdapter.itemCount == 5 })
        val rv = home.requireView().findViewById<RecyclerView>(R.id.homeRv)

        // The listener keeps only the latest append state, which the wait below reads.
        var append: LoadState? = null
        home.mAdapter.addLoadStateListener { append = it.append }
        // The port is saved so the restarted server answers at the address the app already uses.
        val port = app.server.port()
        app.server.stop()
        rv.scrollToPosition(4)
        assertTrue(phone.runUntil(5000) { append is LoadState.Error })
        // The failed append adds no rows.
        assertEquals(5, home.mAdapter.itemCount)
        // the footer after the last row shows the retry button
        rv.scrollToPosition(5)
        phone.run(300)
        val retry = rv.findViewHolderForAdapterPosition(5)!!.itemView.findViewById<Button>(R.id.btnRetry)

        // The new server serves the same stub data as the rule's server did.
        val server = ApiServer.start(port, Path.of("stubs/server/data.json"))
        try {
            retry.performClick()
            assertTrue(phone.runUntil(5000) { home.mAdapter.itemCount == 7 })
        } finally {
            // The restarted server is not owned by the rule, so the test stops it even if the
            // retry fails.
            server.stop()
        }
    }
}

/** MainActivity asks for this permission on its first start; here it is already given. */
private fun allowNotifications() = shadowOf(RuntimeEnvironment.getApplication())
    .grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
