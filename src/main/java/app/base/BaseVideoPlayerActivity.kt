/*
 * Base activity that polls an ExoPlayer with a tick Runnable posted on a Handler bound to the
 * Looper of the thread that constructs it. Each tick stores the playback position, reports
 * progress to the PlayerCallback and looks for an ad whose showTime, in seconds, playback crossed
 * since the previous tick. A found ad goes to the callback and ends the tick chain; otherwise the
 * next tick is posted. The player and callback are fields filled from outside. Lifecycle methods
 * pause playback in onPause, seek to the last ticked position in onResume, and cancel ticks and
 * release the player in onDestroy.
 */
package app.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.media.AudioManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.ads.AdControls
import locale.LocaleHelper
import com.github.zalmedor.timebar.TimeBarChapter
import com.github.zalmedor.timebar.TimeBarSegment
import app.ui.AppPrefs
import com.ixvilin.sanjab.data.model.AdvertiseModel
import com.github.zalmedor.timebar.YouTubeTimeBar
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import java.util.concurrent.TimeUnit

@SuppressLint("Registered")
open class BaseVideoPlayerActivity : AppCompatActivity() {
    private var defaultSpeed = false
    lateinit var audioManager: AudioManager
    private var savedVolume = 0

    protected var adControls: AdControls? = null
    @JvmField protected var controlView: View? = null

    @JvmField var callback: PlayerCallback? = null

    private var ads = arrayListOf<AdvertiseModel>()

    /**
     * Last position in milliseconds stored by a tick; onResume seeks back to it.
     */
    @JvmField var position = 0L
    /**
     * Wanted delay between ticks in milliseconds; scheduleTick raises it to at least 200.
     */
    var tickIntervalMs: Long = 1000
    /**
     * The playback second the last tick saw. Starts at -1, so an ad at second 0 is passed on the
     * first tick.
     */
    var lastSecond = 0L - 1
    /**
     * Counts ticks that found a player.
     */
    var tickCount = 0L

    @JvmField var isResumed = true

    /**
     * ----------------------ADS-------------------
     */
    @JvmField val handler: Handler = Handler(Looper.myLooper()!!)

    @JvmField val tickRunnable = Runnable {
        // Without a player nothing is read and the tick is only rescheduled at the end, so polling
        // continues until a player is set or onDestroy removes the Runnable.
        player?.let { player ->
            tickCount++

            val currentPositionMs = player.currentPosition
            position = currentPositionMs
            val currentSecond = TimeUnit.MILLISECONDS.toSeconds(currentPositionMs)
            // Seconds crossed since the last tick, inclusive: lastSecond 4 and position 7300 ms
            // give currentSecond 7 and the range 5..7; after a seek back to second 2 the range is
            // 8..2, which is empty.
            val passed = lastSecond + 1..currentSecond
            lastSecond = currentSecond
            // Progress is reported only once the player knows a positive duration.
            if (player.duration > 0) {
                callback?.onProgress(
                    position = player.currentPosition,
                    bufferedPosition = player.bufferedPosition,
                    duration = player.duration
                )
            }
            // Matches playback time: the ad whose showTime (in seconds) playback passed since the
            // last tick. A seek back passes nothing until playback moves on from there.
            ads.find { it.showTime in passed }?.let {
                // When an ad matches, no tick is scheduled here, so ticking stops until
                // scheduleTick is called again.
                callback?.showAd(it)
            } ?: run {
                scheduleTick()
            }
            // Skips the scheduleTick below, which serves only the no-player case.
            return@Runnable
        }
        scheduleTick()
    }

    init {
        // Sample chapters and segments for the time bar
        listOf(
            Chapter(0L, "Intro"),
            Chapter(minutesSecondsToMillis(0L, 55L), "First steps"),
            Chapter(
                minutesSecondsToMillis(2L, 10L),
                "A long chapter title to demonstrate the limited width of the preview and sliding of the image along the text"
            ),
            Chapter(minutesSecondsToMillis(4L, 0L), "Some other chapter title"),
            Chapter(minutesSecondsToMillis(5L, 0L), "Somewhere in the middle I think"),
            Chapter(
                minutesSecondsToMillis(6L, 10L),
                "Another long chapter title to demonstrate the limited width of the preview and sliding of the image along the text"
            ),
            Chapter(minutesSecondsToMillis(8L, 50L), "Conclusion"),
            Chapter(minutesSecondsToMillis(9L, 30L), "It's nice, right? :)")
        )
        listOf(
            Segment(0, "Yellow", minutesSecondsToMillis(1L, 50L), minutesSecondsToMillis(3L, 10L), Color.YELLOW),
            Segment(1, "Green", minutesSecondsToMillis(6L, 50L), minutesSecondsToMillis(7L, 10L), Color.GREEN),
            Segment(2, "Cyan", minutesSecondsToMillis(7L, 40L), minutesSecondsToMillis(9L, 10L), Color.CYAN)
        )
    }

    @JvmField var player: ExoPlayer? = null

    private var title = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Captures the media stream volume at creation.
        audioManager = getSystemService(AUDIO_SERVICE) as AudioManager;
        savedVolume =
            audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);

        supportActionBar?.show()
    }


    override fun onDestroy() {
        super.onDestroy()
        // The pending tick is removed first; otherwise, with player null, the Runnable would keep
        // rescheduling itself through the no-player branch.
        handler.removeCallbacks(tickRunnable)
        player?.release()
        player = null
        isResumed = false
    }

    override fun onPause() {
        super.onPause()
        // Pauses playback without releasing the player, then tells the callback.
        player?.playWhenReady = false
        isResumed = false
        callback?.onPaused()
    }

    override fun onRestart() {
        super.onRestart()
        if (player?.playbackState == Player.STATE_READY && player?.playWhenReady!!)
            player?.playWhenReady = true

    }

    override fun onResume() {
        super.onResume()
        LocaleHelper.setLocale(
            this,
            AppPrefs.preferences.getString("LANGUAGE", "fa")!!
        )
        isResumed = true
        // Returns to the position the last tick stored, which may trail the actual pause point by
        // up to one tick interval.
        player?.seekTo(position)
    }

    fun setPlayerControlView(view: View) {
    }

    /** The ads of the video now playing, each shown when playback reaches its showTime. */
    fun setAdvertises(advertises: List<AdvertiseModel>?) {
        // Copied into a fresh list; null gives no ads.
        ads = ArrayList(advertises.orEmpty())
        // Reset so the first tick of the new video checks every second from 0 up to its current
        // one.
        lastSecond = 0L - 1
    }

    fun scheduleTick() {
        // Never less than 200 ms: the default 1000 stays 1000, while 50 or a negative value
        // becomes 200.
        val delay = maxOf(0L, tickIntervalMs).coerceAtLeast(200L) // چند ms حاشیه امن
        handler.postDelayed(tickRunnable, delay)
    }

    // ---------- مدل داده ----------

    /**
     * Class to store a YTChapter with title and start time.
     *
     * @param startTimeMs starting time of chapter in milliseconds
     * @param title title of chapter
     */
    class Chapter(override val startTimeMs: Long, var title: String?) : TimeBarChapter {

        /**
         * Chapters are equal when start time and title match; hashCode below uses the same two
         * fields.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Chapter) return false
            if (this.startTimeMs != other.startTimeMs) return false
            if (this.title != other.title) return false
            return true
        }

        override fun hashCode(): Int {
            return startTimeMs.hashCode() * 31 + (title?.hashCode() ?: 0)
        }

        override fun toString(): String {
            return "YTChapter(startTimeMs=${startTimeMs}, title=${title})"
        }
    }

    /**
     * Class to store a YTSegment with id, title, color, and start and end time.
     *
     * @param id segment id
     * @param text segment text
     * @param startTimeMs starting time of segment in milliseconds
     * @param endTimeMs ending time of segment in milliseconds
     * @param color color of the segment
     */
    class Segment(
        val id: Int,
        val text: String,
        override val startTimeMs: Long,
        override val endTimeMs: Long,
        override var color: Int
    ) : TimeBarSegment {

        /**
         * Equality covers all five fields, matching the hashCode below.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Segment) return false
            if (this.id != other.id) return false
            if (this.text != other.text) return false
            if (this.startTimeMs != other.startTimeMs) return false
            if (this.endTimeMs != other.endTimeMs) return false
            if (this.color != other.color) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + text.hashCode()
            result = 31 * result + startTimeMs.hashCode()
            result = 31 * result + endTimeMs.hashCode()
            result = 31 * result + color
            return result
        }

        override fun toString(): String {
            return "YTSegment(id=${id}, text=${text}, startTimeMs=${startTimeMs}, endTimeMs=${endTimeMs}, color=${color})"
        }
    }

    /**
     * Within this class only onProgress, showAd and onPaused are invoked.
     */
    interface PlayerCallback {
        fun onPlaybackStateChanged(playbackState: Int)
        fun onPlayingChanged(isPlaying: Boolean)
        fun onProgress(position: Long, bufferedPosition: Long, duration: Long)
        fun showAd(advertiseModel: AdvertiseModel)
        fun onClosed()
        fun onPaused()
    }

    companion object {
        const val NO_CHAPTER = 0
        /** Read (and only read) by DismissListener, the quality dialog's dismiss handler. */
        @JvmField var classFlags = 0

        /**
         * Adds both parts as milliseconds: 2 minutes 10 seconds gives 120000 + 10000 = 130000.
         */
        fun minutesSecondsToMillis(minutes: Long, seconds: Long): Long {
            return TimeUnit.MINUTES.toMillis(minutes) + TimeUnit.SECONDS.toMillis(seconds)
        }
    }

    var isSeeking = false
    protected var timeBar: YouTubeTimeBar? = null
}
