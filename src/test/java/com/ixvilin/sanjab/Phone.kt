package com.ixvilin.sanjab

import android.app.Activity
import android.content.Intent
import android.content.pm.Signature
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * Runs the app as a phone would under Robolectric: the manifest's Application (Robolectric makes it),
 * the launcher activity, then every activity the app starts, while the main looper and the clock run
 * along with real time (the API calls answer on other threads).
 */
class Phone {
    private val controllers = mutableListOf<ActivityController<out Activity>>()
    private val stopped = mutableSetOf<ActivityController<out Activity>>()

    init {
        // an installed app is signed (SignatureHasher reads the signatures for the SMS retriever)
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(Signature("0123456789abcdef"))
    }

    /** The activity on top: the last one started that has not finished. */
    val current: Activity?
        get() = controllers.map { it.get() }.lastOrNull { !it.isFinishing }

    /** Starts the activity that the manifest names for MAIN/LAUNCHER, with the given intent's extras and data. */
    fun launch(intent: Intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)): Phone {
        val app = RuntimeEnvironment.getApplication()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        val name = app.packageManager.queryIntentActivities(launcher, 0).first().activityInfo.name
        start(intent.setClassName(app, name))
        return this
    }

    /** Starts the given activity, as another screen of the app would. */
    fun open(cls: Class<out Activity>, intent: Intent = Intent()): Phone {
        start(intent.setClassName(RuntimeEnvironment.getApplication(), cls.name))
        return this
    }

    /** Clicks the shown TextView (a key, a button) under the given view whose text is the given one. */
    fun tap(under: View, text: String) {
        fun find(view: View): View? = when {
            view is TextView && view.isShown && view.text.toString() == text -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        (find(under) ?: error("no '$text' shown under $under; shown: ${texts()}")).performClick()
    }

    /** Runs the main looper and the clock for the given time, starting each activity the app asks for. */
    fun run(millis: Long): Phone {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        var left = millis
        while (left > 0) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            left -= 20
            while (true) {
                val next = app.nextStartedActivity ?: break
                // an intent for another app (the store, a permission request) opens nothing here
                if (next.component != null) start(next)
            }
            // a finished activity goes, and the one below it comes back, as Back does on a phone
            controllers.filter { it.get().isFinishing && !it.get().isDestroyed }.forEach {
                if (it !in stopped) it.pause().stop()
                it.destroy()
                stopped -= it
            }
            controllers.lastOrNull { !it.get().isFinishing }?.takeIf { it in stopped }?.let {
                stopped -= it
                it.restart().resume()
            }
        }
        return this
    }

    /** Runs until the condition holds, at most the given time; tells whether it held. */
    fun runUntil(millis: Long, condition: () -> Boolean): Boolean {
        var left = millis
        while (left > 0 && !condition()) {
            run(100)
            left -= 100
        }
        return condition()
    }

    private fun start(intent: Intent) {
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        controllers.lastOrNull { !it.get().isFinishing && it !in stopped }?.let {
            it.pause().stop()
            stopped += it
        }
        controllers += Robolectric.buildActivity(cls, intent).setup()
    }

    /** The texts of the TextViews (buttons included) shown on the current screen. */
    fun texts(): List<String> {
        val found = mutableListOf<String>()
        fun walk(view: View) {
            if (!view.isShown) return
            if (view is TextView && view.text.isNotBlank()) found += view.text.toString()
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        current?.window?.decorView?.let { walk(it) }
        return found
    }

    /** Finishes every activity, as leaving the app does. */
    fun close() {
        controllers.asReversed().forEach {
            if (!it.get().isDestroyed) (if (it in stopped) it else it.pause().stop()).destroy()
        }
    }
}
