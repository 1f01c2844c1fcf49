/*
 * Drives the account tab under Robolectric against the test API server that AppRule holds. Each
 * test logs in or stays logged out, writes a user row through the Room DAO taken from Koin, and
 * opens the tab's nav graph. It then reads or taps the rows of the tab's RecyclerView, finding
 * each row by its tvName text after forcing a measure and layout. Started screens come back one at
 * a time, in order, from the application shadow's record of started intents, so each tap that
 * starts a screen needs its own nextStarted call before the next check. Logout is checked through
 * the confirm dialog, the cleared preferences and the emptied user table.
 */
package com.ixvilin.sanjab.feature.user_account

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.model.UserModel
import app.ui.AppPrefs
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.database.RoomAppDatabase
import com.ixvilin.sanjab.feature.about_us.AboutUsActivity
import com.ixvilin.sanjab.feature.contact_us.ContactUsActivity
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity
import com.ixvilin.sanjab.feature.login.LoginActivity
import com.ixvilin.sanjab.feature.movie_details.logIn
import com.ixvilin.sanjab.feature.movie_details.runUntil
import com.ixvilin.sanjab.feature.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The account tab: the header from the stored user, its rows (screens, links), login and logout. */
@RunWith(RobolectricTestRunner::class)
class UserAccountTest {
    @get:Rule
    val app = AppRule()

    /**
     * A getter, not a stored value, so each use reads the shadow of the application for the
     * running test.
     */
    private val started get() = shadowOf(RuntimeEnvironment.getApplication())
    /**
     * Resolved from Koin on each access, from whatever graph is current at that moment.
     */
    private val dao get() = KoinJavaComponent.get<RoomAppDatabase>(RoomAppDatabase::class.java).getDao()

    private fun rows(host: TabHost): List<String> {
        val list = host.shown!!.requireView().findViewById<RecyclerView>(R.id.userAccountRv)
        // RecyclerView creates no child views until it is laid out; 1000 by 4000 pixels gives
        // enough height for every row the tests expect, so childCount covers the whole list.
        list.measure(0, 0)
        list.layout(0, 0, 1000, 4000)
        // Row labels in child order, read from each row's tvName.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.tvName).text.toString() }
    }

    private fun tapRow(host: TabHost, name: String) {
        val list = host.shown!!.requireView().findViewById<RecyclerView>(R.id.userAccountRv)
        // Called only for its layout side effect, so the rows exist as children before they are
        // searched; the returned list is dropped.
        rows(host)
        (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tvName).text == name }
            .findViewById<View>(R.id.rowLyt).performClick()
    }

    /**
     * Takes the oldest started intent not yet taken from the shadow's record; it is null when none
     * is left.
     */
    private fun nextStarted(): Intent = started.nextStartedActivity

    @Test
    fun loggedInHeaderShowsTheStoredUserAndTheRowsOpenTheirScreens() {
        logIn(app.server)
        // The header reads its name from this stored row, so the text checked below is the one
        // inserted here.
        dao.insert(UserModel(0, null, "", "Sara Ahmadi", 1, "", null, null))
        val host = openTab(R.navigation.user_account)
        val account = host.shown as UserAccountFragment
        val view = host.shown!!.requireView()
        // Polled because the header fills from the view model's user LiveData, not at once.
        assertTrue(runUntil { view.findViewById<TextView>(R.id.fullNameTv).text == "Sara Ahmadi" })
        assertEquals(View.GONE, view.findViewById<View>(R.id.loginTv).visibility)
        // Logged in, the list has Edit profile and Log out; the logged-out test expects Log in
        // instead and no Edit profile.
        assertEquals(listOf("Bookmarks", "Light / night theme", "Edit profile", "Contact us", "About us", "Log out"), rows(host))

        tapRow(host, "Edit profile")
        assertEquals(EditProfileActivity::class.java.name, nextStarted().component!!.className)
        tapRow(host, "Contact us")
        assertEquals(ContactUsActivity::class.java.name, nextStarted().component!!.className)
        tapRow(host, "About us")
        assertEquals(AboutUsActivity::class.java.name, nextStarted().component!!.className)
        tapRow(host, "Bookmarks")
        // Bookmarks navigates inside the tab's own graph rather than starting an activity, so the
        // check is on the NavController's destination.
        assertTrue(runUntil { host.navHost.navController.currentDestination!!.id == R.id.bookmarkFragment })
        // the account screen's view went, and the header's observer with it
        assertFalse(account.viewModel.userLiveData.hasObservers())
    }

    @Test
    fun logoutAfterConfirmingClearsTheUserAndTheKeysAndStartsOver() {
        logIn(app.server)
        dao.insert(UserModel(0, null, "", "Sara Ahmadi", 1, "", null, null))
        val host = openTab(R.navigation.user_account)
        tapRow(host, "Log out")
        // The dialog is added through the fragment's child manager, and the lookup by tag only
        // finds it once pending transactions have run.
        host.shown!!.childFragmentManager.executePendingTransactions()
        val confirm = host.shown!!.childFragmentManager.findFragmentByTag(" CONFIRM_DIALOG") as DialogFragment
        runUntil(500) { false }
        // The checks follow the tap with no wait, so the logout must have cleared its state by the
        // time performClick returns.
        confirm.requireDialog().findViewById<View>(R.id.yesBtn).performClick()
        assertFalse(AppPrefs.isLoggedIn)
        // Both keys are expected to hold empty strings; the null default would come back only if
        // they were missing.
        assertEquals("", AppPrefs.prefs.getString("CURRENT_USER_ID", null))
        assertEquals("", AppPrefs.prefs.getString("SHP_CURRENT_MOBILE_NUMBER", null))
        assertNull(dao.get())
        val next = nextStarted()
        assertEquals(SplashActivity::class.java.name, next.component!!.className)
        // Compared by equality, so any further flag on the intent fails; together these two flags
        // start the splash in a new task and clear the old one.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, next.flags)
    }

    @Test
    fun loggedOutTheHeaderAndTheBookmarksRowAskForALogin() {
        // No logIn call here, so the tab opens logged out.
        val host = openTab(R.navigation.user_account)
        val view = host.shown!!.requireView()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.loginTv).visibility)
        assertEquals(listOf("Bookmarks", "Light / night theme", "Contact us", "About us", "Log in"), rows(host))
        // Logged out, Bookmarks starts the login screen instead of navigating within the graph.
        tapRow(host, "Bookmarks")
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        tapRow(host, "Log in")
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun contactAndAboutScreens() {
        // The contact and about screens are built directly as activities, outside any tab.
        val contact = Robolectric.buildActivity(ContactUsActivity::class.java).setup().get()
        contact.findViewById<View>(R.id.telegramBtn).performClick()
        // Action and URL are compared as one pair, so a failure shows both.
        assertEquals(Intent.ACTION_VIEW to util.Util.TELEGRAM_URL, nextStarted().let { it.action to it.dataString })
        contact.findViewById<View>(R.id.instaBtn).performClick()
        assertEquals(Intent.ACTION_VIEW to util.Util.INSTAGRAM_URL, nextStarted().let { it.action to it.dataString })
        contact.findViewById<View>(R.id.mailBtn).performClick()
        assertEquals(Intent.ACTION_SENDTO, nextStarted().action)
        contact.findViewById<View>(R.id.phoneBtn).performClick()
        assertEquals(Intent.ACTION_DIAL, nextStarted().action)

        val about = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        assertEquals("Version  1.2.1", about.findViewById<TextView>(R.id.versionNameTv).text.toString())
        about.findViewById<View>(R.id.backBtn).performClick()
        // The back button finishes the activity.
        assertTrue(about.isFinishing)
    }
}
