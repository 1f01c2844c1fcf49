package com.ixvilin.sanjab

import app.ui.AppPrefs
import com.ixvilin.sanjab.server.ApiServer
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.RuntimeEnvironment
import java.nio.file.Path

/**
 * The API server of stubs/server, started once per test JVM (surefire forks one JVM per test class):
 * ApiClient reads its address from sanjab.api.url only once, when the app first builds its Retrofit
 * client.
 */
object TestServer {
    private var started: ApiServer? = null

    /** Starts the server on the given data file (if not yet) before the app under test reads the address. */
    fun start(data: Path = Path.of("stubs/server/data.json")): ApiServer = started ?: ApiServer.start(0, data).also {
        started = it
        System.setProperty("sanjab.api.url", "http://127.0.0.1:${it.port()}/api/")
    }
}

/**
 * For a test of the app as the manifest starts it: the API server before the app is made (lazily, see
 * package-info.java), and Koin stopped after the test, since Robolectric makes a new App (which starts
 * Koin) for every test.
 */
class AppRule(private val data: Path = Path.of("stubs/server/data.json")) : ExternalResource() {
    lateinit var server: ApiServer

    override fun before() {
        server = TestServer.start(data)
        // the app, made now that the server's address is set; its preferences (AppPrefs, a static)
        // outlive one test, so each test starts logged out
        RuntimeEnvironment.getApplication()
        AppPrefs.prefs.edit().clear().commit()
    }

    override fun after() {
        stopKoin()
    }
}
