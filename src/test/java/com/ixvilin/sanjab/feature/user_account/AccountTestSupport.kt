package com.ixvilin.sanjab.feature.user_account

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.movie_details.runUntil
import org.robolectric.Robolectric
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.ixvilin.sanjab.server.ApiServer
import java.net.URL

/** Hosts one tab's nav graph, as the main screen's NavHostFragment of that tab does. */
class TabHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Sanjab)
        super.onCreate(savedInstanceState)
    }

    lateinit var navHost: NavHostFragment

    /** The fragment the tab shows now. */
    val shown: Fragment?
        get() = navHost.childFragmentManager.primaryNavigationFragment
}

/** Opens the given tab graph at its start destination; the host, once its fragment has a view. */
fun openTab(graph: Int): TabHost {
    val host = Robolectric.buildActivity(TabHost::class.java).setup().get()
    host.navHost = NavHostFragment.create(graph)
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, host.navHost)
        .setPrimaryNavigationFragment(host.navHost).commitNow()
    runUntil(2000) { host.shown?.view != null }
    return host
}

/** The user's profile as the server keeps it (user/GetProfile). */
fun serverProfile(server: ApiServer, userId: String): JsonObject {
    val connection = URL("http://127.0.0.1:${server.port()}/api/user/GetProfile").openConnection()
    connection.setRequestProperty("UserId", userId)
    return JsonParser.parseString(connection.getInputStream().reader().readText()).asJsonObject["extra"].asJsonObject
}
