/*
 * Plays episodes that the test API server serves and checks the player screen's controls. These
 * are play and pause, fast forward and rewind, mute, swipes for volume and brightness, the lock,
 * the track dialog, next and previous episodes, and the watch time posted on stop. Its top-level
 * helpers are shared with VideoAdsTest in the same package. video fetches the model over HTTP,
 * playing reads the ExoPlayer state, and runUntil moves the main looper clock 100 ms a step, so
 * timed behaviour runs faster than real time. findViewByType and findViewWithText walk a view tree
 * depth first.
 */
package com.ixvilin.sanjab.feature.video_player

import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.ui.TrackSelectionView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.model.VideoModel
import com.ixvilin.sanjab.server.ApiServer
import app.trackselection.TrackSelectionDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration

/** The video player: plays the clip the API server serves, under Robolectric without decoders. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest {
    @get:Rule
    val app = AppRule()

    private lateinit var player: VideoPlayerActivity

    /**
     * Binds the top-level video helper to this test's server.
     */
    private fun video(id: String) = video(app.server, id)

    private fun open(id: String): Phone {
        val phone = Phone().open(VideoPlayerActivity::class.java, Intent().putExtra("KEY_EXTRA_DATA", video(id)))
        player = phone.current as VideoPlayerActivity
        // Up to 20 s of looper time, which is 200 runUntil steps, for the player to be ready and
        // playing.
        assertTrue(runUntil(20_000) { player.playing() })
        return phone
    }

    private fun playing() = player.playing()

    private fun <T : View> view(id: Int): T = player.findViewById(id)

    /**
     * Sends only a down and a move, so the gesture stays open until release sends the up, and
     * visibility can be checked in between.
     */
    private fun swipe(target: View, x: Float, fromY: Float, toY: Float) {
        val now = SystemClock.uptimeMillis()
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, fromY, 0))
        // The move is stamped 50 ms after the down.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, toY, 0))
    }

    private fun release(target: View) {
        val now = SystemClock.uptimeMillis()
        // Closes a gesture that swipe began.
        target.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 0f, 0f, 0))
    }

    @Test
    fun playsTheGivenVideoWithPauseSeekAndMute() {
        open("201")
        val exo = player.player!!
        // The player must load the HLS address from the same model the screen was given.
        assertEquals(video("201").hlsVideoFile, exo.currentMediaItem!!.localConfiguration!!.uri.toString())
        assertEquals("Old House - Episode 1", view<TextView>(R.id.movieNameTv).text)

        view<View>(R.id.playPause).performClick()
        assertFalse(exo.playWhenReady)
        view<View>(R.id.playPause).performClick()
        assertTrue(runUntil(5_000) { playing() })

        val at = exo.currentPosition
        view<View>(R.id.exo_ffwd).performClick()
        // Fast forward moves at least 9 s past the position read before it.
        assertTrue(exo.currentPosition >= at + 9_000)
        view<View>(R.id.exo_rew).performClick()
        // Rewind brings the position back to within 1 s of that reading.
        assertTrue(exo.currentPosition < at + 1_000)

        val audio = player.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        view<View>(R.id.volumeBtn).performClick()
        // The test never sets the stream's starting volume, so this first press may mute or
        // unmute.
        val first = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        view<View>(R.id.volumeBtn).performClick()
        // one press mutes and the other brings a volume back, whichever the stream had
        assertTrue((first == 0) != (audio.getStreamVolume(AudioManager.STREAM_MUSIC) == 0))
        // unmuting brings back the volume that muting silenced
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 5, 0)
        // From a known 5, one press must go to 0 and the next back to 5.
        view<View>(R.id.volumeBtn).performClick()
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        view<View>(R.id.volumeBtn).performClick()
        assertEquals(5, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
    }

    @Test
    fun verticalSwipesSetTheVolumeOnTheLeftAndTheBrightnessOnTheRight() {
        // the setting's 153 of 255 is the player's 60 of 100
        Settings.System.putInt(RuntimeEnvironment.getApplication().contentResolver, Settings.System.SCREEN_BRIGHTNESS, 153)
        // The brightness is set before opening, so the player starts from it.
        open("201")
        val playerView = view<PlayerView>(R.id.playerView)
        // Waits until playerControlHelper exists with a targetValue above 0 before any gesture is
        // sent.
        assertTrue(runUntil(2_000) { player.playerControlHelper?.targetValue ?: 0 > 0 })
        val audio = player.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        val width = playerView.width.toFloat()
        val height = playerView.height.toFloat()

        // Left quarter, from three quarters down to one quarter: a rise of half the height must
        // raise the volume by exactly one step.
        swipe(playerView, width / 4, height * 3 / 4, height / 4)
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        assertEquals(View.VISIBLE, view<View>(R.id.cvVolume).visibility)
        release(playerView)
        assertEquals(View.GONE, view<View>(R.id.cvVolume).visibility)

        swipe(playerView, width * 3 / 4, height * 3 / 4, height / 4)
        // From 60, the same swipe on the right raises brightness by 5 to 65, seen as the window's
        // 0.65 and the seek bar's 65.
        assertEquals(0.65f, player.window.attributes.screenBrightness, 0.001f)
        assertEquals(65, view<SeekBar>(R.id.sbBrightness).progress)
        // a gesture that a parent takes over (cancelled) ends as one that is let go
        val now = SystemClock.uptimeMillis()
        // A cancel alone, with no up, must hide the brightness card as a release does.
        playerView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
        assertEquals(View.GONE, view<View>(R.id.cvBrightness).visibility)
        // A move of only 30 pixels must not show the volume card.
        swipe(playerView, width / 4, height * 3 / 4, height * 3 / 4 - 30)
        assertEquals(View.GONE, view<View>(R.id.cvVolume).visibility)
        release(playerView)
    }

    @Test
    fun theLockBlocksTheControlsUntilUnlocked() {
        val phone = open("201")
        val playerView = view<PlayerView>(R.id.playerView)
        assertTrue(runUntil(2_000) { player.playerControlHelper?.targetValue ?: 0 > 0 })
        // Locking turns off the PlayerView controller and shows the unlock button.
        view<View>(R.id.lockBtn).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.unlockBtn).visibility)
        assertFalse(playerView.useController)
        // a swipe does nothing and Back does not leave
        val audio = player.getSystemService(Context.AUDIO_SERVICE) as AudioManager
        val volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC)
        swipe(playerView, playerView.width / 4f, playerView.height * 0.75f, playerView.height * 0.25f)
        release(playerView)
        assertEquals(volume, audio.getStreamVolume(AudioManager.STREAM_MUSIC))
        // While locked, Back is swallowed and the activity does not finish.
        player.onBackPressed()
        assertFalse(player.isFinishing)

        view<View>(R.id.unlockBtn).performClick()
        assertTrue(playerView.useController)
        assertEquals(View.GONE, view<View>(R.id.unlockBtn).visibility)
        player.onBackPressed()
        assertTrue(player.isFinishing)
        phone.close()
    }

    @Test
    fun theQualityDialogTurnsTheVideoTrackOff() {
        open("201")
        // a second opening offers the video type once, as the first did
        view<View>(R.id.qualityBtn).performClick()
        // Half a second for the dialog to show before it is found by its tag.
        runUntil(500) { false }
        (player.supportFragmentManager.findFragmentByTag("TAG") as TrackSelectionDialog).dismiss()
        // Waits until the dismissed dialog has left the manager, so the second press adds a new
        // one.
        runUntil(500) { player.supportFragmentManager.findFragmentByTag("TAG") == null }
        view<View>(R.id.qualityBtn).performClick()
        runUntil(500) { false }
        val dialog = player.supportFragmentManager.findFragmentByTag("TAG") as TrackSelectionDialog
        // The second dialog has a single tab, for the video track type.
        assertEquals(listOf(C.TRACK_TYPE_VIDEO), dialog.tabTrackTypes)
        val tracks = dialog.requireView().findViewByType(TrackSelectionView::class.java)
        tracks.getChildAt(0).performClick() // "None": no video track
        // The OK button is found by the text of the platform's ok string.
        dialog.requireView().findViewWithText(player.getString(android.R.string.ok)).performClick()
        // Applying None puts the video type among the disabled track types of the player's
        // parameters.
        assertTrue(player.player!!.trackSelectionParameters.disabledTrackTypes.contains(C.TRACK_TYPE_VIDEO))
    }

    @Test
    fun nextAndPreviousEpisodesAndTheNextEpisodeCard() {
        open("202")
        // Opening 202 loads its neighbours: 203 as currentVideo, the next episode, and 201 as
        // pendingVideo, the previous one.
        assertTrue(runUntil(5_000) { player.viewModel.currentVideo?.id == "203" && player.viewModel.pendingVideo?.id == "201" })
        // at the end of the video the next-episode card comes, and it plays the next episode
        repeat(4) { view<View>(R.id.exo_ffwd).performClick() }
        // The four fast forwards before this must reach the end of the test clip for the card to
        // show.
        assertTrue(runUntil(5_000) { view<View>(R.id.cvNextEpisode).visibility == View.VISIBLE })
        view<View>(R.id.cvNextEpisode).performClick()
        assertEquals("Old House - Episode 3", view<TextView>(R.id.movieNameTv).text)
        // After the switch to 203, pendingVideo becomes 202, the episode before it.
        assertTrue(runUntil(20_000) { playing() && player.viewModel.pendingVideo?.id == "202" })
        // previewBtn goes back to the previous episode, 202.
        view<View>(R.id.previewBtn).performClick()
        assertEquals("Old House - Episode 2", view<TextView>(R.id.movieNameTv).text)
    }

    @Test
    fun anEmptyNextIdLoadsOnlyThePreviousEpisode() {
        // copy keeps every other field of the server's 203 and blanks only nextVideoId.
        val phone = Phone().open(VideoPlayerActivity::class.java, Intent().putExtra("KEY_EXTRA_DATA", video("203").copy(nextVideoId = "")))
        player = phone.current as VideoPlayerActivity
        assertTrue(runUntil(20_000) { playing() })
        assertTrue(runUntil(5_000) { player.viewModel.pendingVideo != null })
        assertEquals("202", player.viewModel.pendingVideo!!.id)
        // Nothing is loaded for the blank next id, so currentVideo stays null.
        assertEquals(null, player.viewModel.currentVideo)
    }

    @Test
    fun stoppingPostsTheWatchTime() {
        val phone = open("201")
        // Three seconds of looper time, so some watch time accrues before stopping.
        runUntil(3_000) { false }
        // Closing the Phone stops the activity, which is what sends the watch time.
        phone.close()
        assertTrue(runUntil(10_000) { app.server.records("videoDuration").isNotEmpty() })
        val record = JsonParser.parseString(app.server.records("videoDuration").last()).asJsonObject
        assertEquals("201", record["videoId"].asString)
        // The 3 s of looper time must show up as a duration of at least 2.
        assertTrue(record["duration"].asLong >= 2)
    }
}

/** The video as Video/GetVideoById gives it, as the details screen hands it to the player. */
fun video(server: ApiServer, id: String): VideoModel {
    // POSTs a form body with the id to the test server and parses the answer into a VideoModel.
    val connection = URL("http://127.0.0.1:${server.port()}/api/Video/GetVideoById").openConnection() as HttpURLConnection
    connection.requestMethod = "POST"
    connection.doOutput = true
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
    // The body is written and its stream closed before the response is read.
    connection.outputStream.use { it.write("VideoId=$id".toByteArray()) }
    // The model sits under the extra member of the JSON answer; the rest of it is ignored.
    val extra = JsonParser.parseString(connection.inputStream.reader().readText()).asJsonObject["extra"]
    return Gson().fromJson(extra, VideoModel::class.java)
}

/**
 * True only when a player exists and is both READY and isPlaying; a null player gives false
 * through the == true check.
 */
fun VideoPlayerActivity.playing() = player?.let { it.playbackState == Player.STATE_READY && it.isPlaying } == true

/** Runs the main looper and the clock (100 ms a step, faster than real time) until the condition holds. */
fun runUntil(millis: Long, condition: () -> Boolean): Boolean {
    var left = millis
    // Checks before each step, unlike the lists helper, so a condition already true costs no
    // looper time; 20_000 means 200 steps and about one second of real sleeping.
    while (left > 0 && !condition()) {
        // A short real sleep lets work on other threads, such as the server's answers, land before
        // the clock moves.
        Thread.sleep(5)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        left -= 100
    }
    // Checked once more when time runs out, so a condition met on the last step still counts.
    return condition()
}

/** The first view of the given type under this one. */
fun <T : View> View.findViewByType(type: Class<T>): T {
    // Depth first, parent before children, in child order; the first match wins.
    fun find(v: View): T? = when {
        type.isInstance(v) -> type.cast(v)
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    // Throws a NullPointerException when no view of the type exists.
    return find(this)!!
}

/** The first shown TextView under this one with the given text. */
fun View.findViewWithText(text: String): View {
    fun find(v: View): View? = when {
        // Matches on the exact text alone, whether the view is shown or not.
        v is TextView && v.text.toString() == text -> v
        v is android.view.ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
        else -> null
    }
    return find(this)!!
}
