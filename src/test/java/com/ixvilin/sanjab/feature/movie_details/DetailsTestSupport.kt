package com.ixvilin.sanjab.feature.movie_details

import android.os.Bundle
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.fragment.NavHostFragment
import app.ui.AppPrefs
import com.google.gson.JsonParser
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.server.ApiServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** Hosts the home graph's details destination, as the home tab's NavHostFragment does. */
class DetailsHost : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(R.style.Theme_Sanjab)
        super.onCreate(savedInstanceState)
    }
}

/** Opens MovieDetailsFragment with the given arguments in the home graph. */
fun openDetails(args: Bundle): MovieDetailsFragment {
    val host = Robolectric.buildActivity(DetailsHost::class.java).setup().get()
    val navHost = NavHostFragment()
    host.supportFragmentManager.beginTransaction().add(android.R.id.content, navHost).commitNow()
    val graph = navHost.navController.navInflater.inflate(R.navigation.home)
    graph.setStartDestination(R.id.movieDetailsFragment)
    navHost.navController.setGraph(graph, args)
    runUntil(1000) { navHost.childFragmentManager.primaryNavigationFragment?.view != null }
    return navHost.childFragmentManager.primaryNavigationFragment as MovieDetailsFragment
}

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

/** One call to the API server (a form body, or JSON when it starts with '{'), its "extra" as text. */
fun call(server: ApiServer, path: String, body: String, userId: String? = null): String {
    val connection = URL("http://127.0.0.1:${server.port()}/api/$path").openConnection() as HttpURLConnection
    connection.requestMethod = if (body.isEmpty() && path.startsWith("Video/Get")) "GET" else "POST"
    userId?.let { connection.setRequestProperty("UserId", it) }
    if (connection.requestMethod == "POST") {
        connection.doOutput = true
        connection.setRequestProperty("Content-Type",
            if (body.startsWith("{")) "application/json" else "application/x-www-form-urlencoded")
        connection.outputStream.use { it.write(body.toByteArray()) }
    }
    return JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject.get("extra").toString()
}

/** Registers and activates the cell number on the server and stores the user as logged in; the user id. */
fun logIn(server: ApiServer, cell: String = "09121234567"): String {
    val id = JsonParser.parseString(call(server, "Account/register", "CellNumber=$cell")).asJsonObject["id"].asString
    call(server, "Account/Activate", "Id=$id&ActivationCode=${server.lastCode(cell)}&IntroducerCode=" +
            "&DeviceId=d1&OsType=Android&OsVersion=35&FcmToken=t&AppVersion=1.2.1")
    AppPrefs.prefs.edit().putString("CURRENT_USER_ID", id).putString("SHP_CURRENT_MOBILE_NUMBER", cell).commit()
    return id
}
