package com.ixvilin.sanjab.feature.home

import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.model.VideoModel
import com.ixvilin.sanjab.feature.main.MainActivity
import com.ixvilin.sanjab.feature.movie_details.call
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HomeFragmentTest {
    @get:Rule
    val app = AppRule()

    /** The home tab of a started main screen, once its first page has come. */
    private fun openHome(phone: Phone): HomeFragment {
        val main = phone.current as MainActivity
        val host = main.supportFragmentManager.findFragmentById(R.id.nav_host_container) as NavHostFragment
        val home = host.childFragmentManager.fragments[0] as HomeFragment
        assertTrue(phone.runUntil(5000) { home.mAdapter.itemCount >= 5 })
        return home
    }

    @Test
    fun pagesOfSectionsBecomeRowsAndAVideoTapOpensItsDetails() {
        val phone = Phone().also { allowNotifications() }.open(MainActivity::class.java)
        val home = openHome(phone)
        val rv = home.requireView().findViewById<RecyclerView>(R.id.homeRv)

        // the top slider moves on by itself after 8 s
        val top = rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<ViewPager2>(R.id.topSliderViewPager)
        assertEquals(0, top.currentItem)
        assertTrue(phone.runUntil(9000) { top.currentItem == 1 })

        // the second page comes when the list reaches its end
        rv.scrollToPosition(home.mAdapter.itemCount - 1)
        assertTrue(phone.runUntil(5000) { home.mAdapter.itemCount == 7 })
        // top slider, search, inner slider, tag videos, actors, category videos, tag videos
        assertEquals(listOf(1, 6, 2, 3, 4, 5, 3), (0 until 7).map { home.mAdapter.getItemViewType(it) })

        rv.scrollToPosition(3)
        phone.run(300)
        val videos = rv.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<RecyclerView>(R.id.videosRv)
        videos.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        phone.run(300)
        assertEquals(R.id.movieDetailsFragment, home.navController.currentDestination!!.id)
        val args: Bundle = home.navController.currentBackStackEntry!!.arguments!!
        assertEquals("101", args.getParcelable<VideoModel>("KEY_EXTRA_DATA")!!.id)

        // the home view is gone with the navigation, and its observers with it
        assertFalse(home.homeViewModel.sliderLiveData.hasObservers())
        assertFalse(home.homeViewModel.loading.hasObservers())
        // back home, the new view shows the rows again
        home.navController.popBackStack()
        assertTrue(phone.runUntil(5000) { home.view != null && home.mAdapter.itemCount == 7 })
    }

    @Test
    fun aRefreshLoadsTheShownPageFirstAndRedrawsTheRowsThatChanged() {
        val phone = Phone().also { allowNotifications() }.open(MainActivity::class.java)
        val home = openHome(phone)
        val rv = home.requireView().findViewById<RecyclerView>(R.id.homeRv)
        rv.scrollToPosition(home.mAdapter.itemCount - 1)
        assertTrue(phone.runUntil(5000) { home.mAdapter.itemCount == 7 })
        // the rows of the first page are shown: inner slider, "New", actors
        rv.scrollToPosition(2)
        phone.run(300)

        // video 101 (first of the row "New") is watched meanwhile, so its visit count goes up
        call(app.server, "Video/GetVideoById", "VideoId=101")
        val firstUpdate = mutableListOf<List<String?>>()
        home.mAdapter.addOnPagesUpdatedListener { firstUpdate += home.mAdapter.snapshot().items.map { it.name } }
        // as the pull-to-refresh listener does
        home.mAdapter.refresh()
        assertTrue(phone.runUntil(5000) { firstUpdate.isNotEmpty() && home.mAdapter.itemCount >= 5 })
        // the refresh starts at the page shown (the first), not at a page past the end
        assertEquals("Featured", firstUpdate[0].firstOrNull())

        // the row "New" shows the videos as they are now
        phone.run(300)
        val shown = (rv.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<RecyclerView>(R.id.videosRv).adapter
                as app.home2.VideoListAdapter).videos
        assertEquals(home.mAdapter.peek(3)!!.horizontalTags!![0].visit, shown[0].visit)
    }
}

/** MainActivity asks for this permission on its first start; here it is already given. */
private fun allowNotifications() = shadowOf(RuntimeEnvironment.getApplication())
    .grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
