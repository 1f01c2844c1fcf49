package com.ixvilin.sanjab

import android.graphics.Bitmap
import android.graphics.Canvas
import com.ixvilin.sanjab.server.ApiServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.nio.file.Path

/**
 * The start command (README), not a test: starts the API server of stubs/server, then the app as a
 * phone would under Robolectric (the manifest's App and launcher activity) for sanjab.seconds seconds,
 * saves the screen to target/screen.png and prints the texts shown. Surefire leaves it out of the test
 * run; `-Dtest=StartApp` runs it.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class StartApp {

    @Test
    fun start() {
        val server = ApiServer.start(Integer.getInteger("sanjab.port", 8080), Path.of("stubs/server/data.json"))
        System.setProperty("sanjab.api.url", "http://127.0.0.1:${server.port()}/api/")
        val phone = Phone().launch().run(Integer.getInteger("sanjab.seconds", 8) * 1000L)
        val decor = phone.current!!.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("On screen (${phone.current!!.javaClass.simpleName}, saved to target/screen.png):")
        phone.texts().forEach { println("  $it") }
        phone.close()
        server.stop()
    }
}
