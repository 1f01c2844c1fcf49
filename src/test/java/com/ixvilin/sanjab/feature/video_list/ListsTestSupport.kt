package com.ixvilin.sanjab.feature.video_list

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.video_list.adapter.VideoListAdapter
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Hosts one tab's nav graph, as the main screen's NavHostFragment for that tab does. */
class TabHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Sanjab)
        super.onCreate(savedInstanceState)
    }
}

/** The given tab graph in its NavHostFragment, at its start destination or at the given one with the given arguments. */
fun openTab(graph: Int, start: Int? = null, args: Bundle? = null): NavHostFragment {
    val host = Robolectric.buildActivity(TabHost::class.java).setup().get()
    val navHost = NavHostFragment()
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).setPrimaryNavigationFragment(navHost).commitNow()
    val navGraph = navHost.navController.navInflater.inflate(graph)
    start?.let { navGraph.setStartDestination(it) }
    navHost.navController.setGraph(navGraph, args)
    runUntil(2_000) { navHost.shown()?.view != null }
    return navHost
}

/** The screen the tab shows now (its current destination). */
fun NavHostFragment.shown(): Fragment? = childFragmentManager.primaryNavigationFragment

/** Runs the main looper (the API answers on other threads) until the condition holds; tells whether it did. */
fun runUntil(millis: Long = 10_000, condition: () -> Boolean): Boolean {
    var left = millis
    while (left > 0) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        if (condition()) return true
        Thread.sleep(20)
        left -= 40
    }
    return condition()
}

/** The shown TextView under the view with the given text, if any. */
fun View.textView(text: String): TextView? = when {
    this is TextView && isShown && this.text.toString() == text -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).textView(text) }
    else -> null
}

/** Taps the shown text under the view, as a finger would: the innermost clickable view holding it gets the click. */
fun View.tap(text: String) {
    var view: View = textView(text)!!
    while (!view.isClickable) view = view.parent as View
    view.performClick()
}

/** The titles of the videos in a video grid (video list, search). */
fun View.videoTitles(grid: Int = R.id.videoRv): List<String?> =
    (findViewById<RecyclerView>(grid).adapter as VideoListAdapter).items.map { it.title }
