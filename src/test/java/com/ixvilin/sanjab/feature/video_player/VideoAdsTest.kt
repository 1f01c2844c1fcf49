/*
 * Plays videos whose ads the test API server schedules and checks each kind of ad the player
 * shows. These are an overlay with a countdown and a link, a vote in the ADS dialog with a skip
 * ring, and a voice ad that records once storage permissions are granted. Each test opens
 * VideoPlayerActivity through a Phone with the model from the shared video helper, waits until it
 * plays, then advances the main looper with runUntil. Ad actions are read back from the server's
 * advertiseVisit records as (adsId, action type) pairs, type 1 once an ad is shown and 2 once it
 * is clicked.
 */
package com.ixvilin.sanjab.feature.video_player

import android.Manifest
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ads.video.AdsType
import ads.video.VideoAdsDialog
import com.google.android.exoplayer2.ui.PlayerView
import com.google.gson.JsonParser
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.model.AdvertiseModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The ads of a video in the player, at their times, with the visits and clicks sent. */
@RunWith(RobolectricTestRunner::class)
class VideoAdsTest {
    @get:Rule
    val app = AppRule()

    private lateinit var player: VideoPlayerActivity

    private fun open(id: String): Phone {
        val phone = Phone().open(VideoPlayerActivity::class.java, Intent().putExtra("KEY_EXTRA_DATA", video(app.server, id)))
        player = phone.current as VideoPlayerActivity
        // Up to 20 s of looper time, which is 200 steps of runUntil, for the player to be ready
        // and playing.
        assertTrue(runUntil(20_000) { player.playing() })
        return phone
    }

    private fun <T : View> view(id: Int): T = player.findViewById(id)

    /** The ad actions the server recorded, as (adsId, adsActionType). */
    private fun visits() = app.server.records("advertiseVisit").map {
        // Each record is a JSON body the app sent; adsId is read as a string and adsActionType as
        // an int, so they compare with pairs such as "1" to 1.
        val record = JsonParser.parseString(it).asJsonObject
        record["adsId"].asString to record["adsActionType"].asInt
    }

    @Test
    fun theOverlayAdComesAtItsTimeAndItsButtonOpensTheLink() {
        open("202") // ad 1: the player's own overlay at 5 s of the video
        assertTrue(runUntil(10_000) { view<View>(R.id.videoAds).visibility == View.VISIBLE })
        // The ad pauses the video by clearing playWhenReady.
        assertFalse(player.player!!.playWhenReady)
        // The 5 s mark, plus up to 1.5 s for the looper steps between the ad firing and this
        // check.
        assertTrue(player.player!!.currentPosition in 5_000..6_500)
        assertEquals("Fresh bread every morning", view<TextView>(R.id.alertMessageTv).text)
        // The shown action reaches the server on another thread, so it is polled rather than
        // checked at once.
        assertTrue(runUntil(5_000) { visits().contains("1" to 1) })

        view<View>(R.id.openAdBtn).performClick()
        // The overlay hides as soon as its button is tapped, before the click is recorded.
        assertEquals(View.GONE, view<View>(R.id.videoAds).visibility)
        assertTrue(runUntil(5_000) { visits().contains("1" to 2) })
        // the link opens once the click is recorded
        val started = shadowOf(RuntimeEnvironment.getApplication())
        // Peeking leaves the intent queued, so the next line can still take it.
        assertTrue(runUntil(5_000) { started.peekNextStartedActivity() != null })
        val opened = started.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Only the path is checked, since the host part carries the test server's port.
        assertTrue(opened.dataString!!.endsWith("/media/ads/1.html"))
    }

    @Test
    fun theOverlayCountsDownAndGoesByItself() {
        open("202")
        assertTrue(runUntil(10_000) { view<View>(R.id.videoAds).visibility == View.VISIBLE })
        // A two-second wait into the countdown before it is read.
        runUntil(2_000) { false }
        // The timer text starts with the whole number of seconds left, taken before the first
        // space.
        val left = view<TextView>(R.id.timerTv).text.toString().substringBefore(' ').toInt()
        // A range rather than one value, since how far the countdown has run depends on the looper
        // steps.
        assertTrue(left in 10..13)
        // Up to 15 s for the countdown to end and the overlay to hide by itself; the video must
        // then resume.
        assertTrue(runUntil(15_000) { view<View>(R.id.videoAds).visibility == View.GONE })
        assertTrue(runUntil(5_000) { player.playing() })
    }

    @Test
    fun aVoteAdPlaysInTheAdDialogWhichCanBeSkippedAfterItsCountdown() {
        open("203") // ad 3: a vote, at 3 s of the video
        assertTrue(runUntil(10_000) { player.supportFragmentManager.findFragmentByTag("ADS") != null })
        val dialog = player.supportFragmentManager.findFragmentByTag("ADS") as VideoAdsDialog
        // Ad 3 must arrive as the Vote kind.
        assertTrue(dialog.adsType is AdsType.Vote)
        assertFalse(player.player!!.playWhenReady)
        assertTrue(runUntil(5_000) { visits().contains("3" to 1) })
        val panel = dialog.viewStub
        assertEquals("Did you like this series?", panel.findViewById<TextView>(R.id.questionTv).text)
        // The vote offers two answers.
        assertEquals(2, panel.findViewById<RecyclerView>(R.id.answerRv).adapter!!.itemCount)

        // the skip ring fills for 5 s; only then does the skip area close the dialog
        val skip = dialog.requireView().findViewById<View>(R.id.llSkip)
        // The skip area is visible before the ring has filled, so the first tap below must leave
        // the dialog open.
        assertTrue(runUntil(10_000) { skip.visibility == View.VISIBLE })
        skip.performClick()
        assertNotNull(player.supportFragmentManager.findFragmentByTag("ADS"))
        // Six seconds covers the 5 s ring.
        runUntil(6_000) { false }
        skip.performClick()
        assertTrue(runUntil(2_000) { player.supportFragmentManager.findFragmentByTag("ADS") == null })
        assertTrue(runUntil(5_000) { player.playing() })
    }

    @Test
    fun theVoiceAdRecordsOnceTheStoragePermissionsAreGranted() {
        open("201")
        // Shows a voice ad directly instead of waiting for a scheduled one; its media URL points
        // at the test server's port.
        player.showAd(AdvertiseModel("1", "http://127.0.0.1:${app.server.port()}/media/ads/4.mp4", "Say it", "", "", 0, 8))
        assertTrue(runUntil(2_000) { player.supportFragmentManager.findFragmentByTag("ADS") != null })
        val dialog = player.supportFragmentManager.findFragmentByTag("ADS") as VideoAdsDialog
        val record = dialog.viewStub.findViewById<View>(R.id.flRecord)
        // Sends a touch with the given action at point (1, 1) of the record area, stamped with the
        // current uptime.
        fun touch(action: Int) = record.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1f, 1f, 0))

        touch(MotionEvent.ACTION_DOWN) // asks for the permissions, records nothing
        // No recorder exists while the permissions are missing.
        assertNull(dialog.recorder.mediaRecorder)

        // Robolectric grants both storage permissions, so the next press starts recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        touch(MotionEvent.ACTION_DOWN)
        assertNotNull(dialog.recorder.mediaRecorder)
        assertEquals(View.VISIBLE, dialog.viewStub.findViewById<View>(R.id.lavRecording).visibility)
        // The recording goes to a path ending in .m4a.
        assertTrue(dialog.recorder.filePath.endsWith(".m4a"))
        touch(MotionEvent.ACTION_UP)
        assertEquals(View.VISIBLE, dialog.viewStub.findViewById<View>(R.id.ivRecord).visibility)
        // the recording plays back in its own panel; the ad video keeps its view
        assertEquals(View.VISIBLE, dialog.viewStub.findViewById<View>(R.id.cvPlayer).visibility)
        // Same instance, not mere equality: the playerView must still hold the dialog's own player
        // after the recording panel opens.
        assertSame(dialog.player, dialog.requireView().findViewById<PlayerView>(R.id.playerView).player)
    }

    @Test
    fun closingThePlayerUnderAnAdLeavesNoTickBehind() {
        val phone = open("203")
        assertTrue(runUntil(10_000) { player.supportFragmentManager.findFragmentByTag("ADS") != null })
        // Closes the activity while the ad dialog is still up.
        phone.close()
        assertTrue(player.isDestroyed)
        // hasCallbacks looks for a pending post of this exact runnable on the player's handler
        // queue.
        assertFalse(player.handler.hasCallbacks(player.tickRunnable))
    }
}
