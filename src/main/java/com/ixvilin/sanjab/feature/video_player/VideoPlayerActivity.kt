/*
 * Plays one VideoModel taken from the intent in a full-screen ExoPlayer, with its own controls,
 * volume and brightness seek bars, swipe gestures, a lock, ad overlays and a next-episode card.
 * onCreate sets the immersive flags and calls init, which builds the player through initPlayer and
 * hands its listeners and LiveData observers to handler classes that receive this activity. Each
 * time the player reports STATE_READY, onPlaybackStateChanged applies brightness and volume,
 * creates a SwipeController and starts fetching the neighbouring episodes into the view model. Ads
 * arrive in showAd, which either passes them to VideoAdsDialog or shows the in-player overlay
 * while playback is paused. onStop passes video.id and tickCount to the view model's
 * resetPosition.
 */
package com.ixvilin.sanjab.feature.video_player

import android.app.KeyguardManager
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.SeekBar
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import app.ads.AdEventType
import app.base.ApiResult
import app.base.BaseApiModel
import app.base.PlaybackSeekListener
import app.base.PlayerEventListener
import app.base.TimeBarListener
import app.base.BaseVideoPlayerActivity
import app.image.ImageLoader
import app.listeners.ItemClickListener
import app.tasks.PostedViewTask
import app.ui.LoadingDialog
import app.ui.SwipeController
import app.ui.hide
import app.ui.show
import app.ui.splitDuration
import app.videoplayer.AdClickHandler
import app.videoplayer.AdCountdownTimer
import app.videoplayer.AdSkipClickListener
import app.videoplayer.GestureHandler
import app.videoplayer.NextEpisodeTimer
import app.videoplayer.PlayerControlClickListener
import app.videoplayer.PlayerControlsVisibilityListener
import app.videoplayer.PlayerOptionClickListener
import app.videoplayer.ResetPositionAction
import app.videoplayer.RouteVolumeCallback
import app.videoplayer.SystemUiVisibilityListener
import app.videoplayer.VideoLoadHandler
import ads.video.AdsType
import ads.video.VideoAdsDialog
import com.ixvilin.sanjab.feature.login.LoginActivity
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.model.AdvertiseModel
import com.ixvilin.sanjab.data.model.VideoModel
import com.facebook.drawee.view.SimpleDraweeView
import com.github.zalmedor.timebar.YouTubeTimeBar
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.source.hls.HlsMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.material.button.MaterialButton
import com.google.common.collect.ImmutableList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Implements PlayerCallback on itself, and initPlayer assigns this to callback, so the overridden
 * hooks (onProgress, onPlaybackStateChanged, showAd, onPaused, onClosed, onPlayingChanged) are
 * called on this activity.
 */
class VideoPlayerActivity : BaseVideoPlayerActivity(), BaseVideoPlayerActivity.PlayerCallback {

    /**
     * Set in init from the "KEY_EXTRA_DATA" extra, and the !! throws if that extra is missing.
     * initPlayer, trackAdsAction and onStop all read it, so it must be set before any of them
     * runs.
     */
    lateinit var video: VideoModel
    lateinit var keyguardManager: KeyguardManager
    /**
     * Assigned only in showAd. trackAdsAction reads it, so tracking before the first showAd throws
     * UninitializedPropertyAccessException.
     */
    lateinit var currentAds: AdvertiseModel
    /**
     * Created first in init. onClosed starts it and onBackPressed cancels it.
     */
    lateinit var nextEpisodeTimer: NextEpisodeTimer

    /**
     * Stays null until the first STATE_READY, and every later STATE_READY replaces it with a new
     * SwipeController.
     */
    @JvmField var playerControlHelper: SwipeController? = null

    val imageLoaderDelegate = inject<ImageLoader>()
    val viewModelDelegate = viewModel<VideoPlayerViewModel>()
    /**
     * seekStep copies this value when the activity is constructed.
     */
    val seekIntervalMs = 10000 // 10 seconds
    /**
     * Shown by trackAdsAction for CLICK events.
     */
    @JvmField var loadingDialog = LoadingDialog.newInstance()

    val viewModel: VideoPlayerViewModel
        get() = viewModelDelegate.value

    companion object

    /**
     * Holds the HLS address when there is one, otherwise the plain file, and is empty when the
     * video has neither.
     */
    var videoUrl = ""
    /**
     * Rebuilt in initPlayer for every new player, with adaptive track selection.
     */
    lateinit var trackSelector: DefaultTrackSelector

    /** The lock (lockBtn / unlockBtn): the swipes and the controller are off and back does nothing. */
    @JvmField var isLocked = false
    @JvmField val seekStep = seekIntervalMs
    /** The volume that unmuting restores. */
    @JvmField var lastVolume = 0
    @JvmField var qualityAvailable = true

    fun findCachedView(id: Int): View? = findViewById(id)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The immersive flags are set again in onWindowFocusChanged, because the system can clear
        // them while the window is not focused.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        // The listener is built around the decor view and then registered on that same view.
        window.decorView.let { SystemUiVisibilityListener(it) }.also {
            window.decorView.setOnSystemUiVisibilityChangeListener(
                it
            )
        }
        setContentView(R.layout.activity_video_player)
        // Runs after setContentView because init and initPlayer look up views from the layout.
        init()
    }

    fun init() {
        // The timer is created before anything else so that later callbacks can start or cancel
        // it.
        nextEpisodeTimer = NextEpisodeTimer(this)
        RouteVolumeCallback(this)
        // Must come before initPlayer, which reads this video's URLs, advertises and neighbour
        // ids.
        video = intent.getParcelableExtra<VideoModel>("KEY_EXTRA_DATA")!!
        initPlayer()
        // With the maximum set to the stream's own maximum, seek bar progress is the volume index
        // itself, which is how setVolume and updateVolumeIcon write it.
        findViewById<SeekBar>(R.id.sbVolume).max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        updateVolumeIcon()
        // VideoLoadHandler receives each value that videoLiveData emits for as long as this
        // activity's lifecycle is active.
        viewModel.videoLiveData.observe(this, Observer(VideoLoadHandler(this)))
    }

    /**
     * Releases any earlier player before building a new one, so calling it again replaces the
     * player instead of keeping two.
     */
    fun initPlayer() {
        callback = this
        // Passes this video's ad list to the base class.
        setAdvertises(video.advertises)
        timeBar = findViewById(R.id.exoTimeBar)
        player?.release()
        player = null
        // Always true here, because player was set to null just above.
        if (player == null) {
            // DefaultLoadControl's four arguments are minimum buffer, maximum buffer, buffer
            // needed to start playback and buffer needed to resume after a rebuffer, in
            // milliseconds.
            trackSelector = DefaultTrackSelector(this, AdaptiveTrackSelection.Factory())
            // buffer between 15 and 60 seconds, start playback once 10 seconds are buffered
            val loadControl =
                DefaultLoadControl.Builder()
                    .setBufferDurationsMs(
                        15000,
                        60000,
                        10000,
                        10000
                    )
                    .build()
            player = ExoPlayer.Builder(this)
                .setTrackSelector(trackSelector)
                .setLoadControl(loadControl)
                .build()
            // Clears any pending tickRunnable post so that no tick meant for the released player
            // runs.
            handler.removeCallbacks(tickRunnable)
            player?.addListener(PlayerEventListener(this))
            timeBar?.segmentListeners?.add(TimeBarListener())
            timeBar?.scrubListeners?.add(PlaybackSeekListener(this))
        }

        // An hlsVideoFile that is null or empty falls back to videoFile, and a null videoFile
        // gives "". For example, hlsVideoFile null and videoFile "a.mp4" gives "a.mp4".
        videoUrl = if (video.hlsVideoFile.isNullOrEmpty()) {
            video.videoFile.orEmpty()
        } else {
            video.hlsVideoFile!!
        }
        // Uses the same test as the URL choice above, so isHls is true exactly when videoUrl is
        // the HLS address.
        val isHls = video.hlsVideoFile.isNullOrEmpty().not()

        controlView = findViewById(R.id.qualityBtn)
        val mediaItem = MediaItem.fromUri(Uri.parse(videoUrl))
        if (isHls) {  // HLS streams need their own media source
            val dataSourceFactory = DefaultHttpDataSource.Factory()
            val mediaSource = HlsMediaSource.Factory(dataSourceFactory).createMediaSource(mediaItem)
            player?.setMediaSource(mediaSource)
        } else {// plain video file
            player?.setMediaItems(ImmutableList.of(mediaItem))
        }
        // The player is prepared but held paused until the PlayerView is attached, and only then
        // is playWhenReady set to true.
        player?.prepare()
        player?.setPlayWhenReady(false)
        player?.getPlaybackState()
        findViewById<PlayerView>(R.id.playerView).player = player
        player?.setPlayWhenReady(true)
        findViewById<TextView>(R.id.movieNameTv).text = video.title
        // A missing or empty neighbour id greys the button, but its click listener is still
        // attached below.
        if (video.nextVideoId.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.nextBtn).setColorFilter(resources.getColor(R.color.gray_4))
        } else {
            findViewById<ImageView>(R.id.nextBtn).setColorFilter(resources.getColor(R.color.white))
        }
        if (video.prevVideoId.isNullOrEmpty()) {
            findViewById<ImageView>(R.id.previewBtn).setColorFilter(resources.getColor(R.color.gray_4))
        } else {
            findViewById<ImageView>(R.id.previewBtn).setColorFilter(resources.getColor(R.color.white))
        }
        findViewById<PlayerView>(R.id.playerView).setControllerVisibilityListener(PlayerControlsVisibilityListener(this))
        // AdClickHandler receives each value that adsLiveData emits.
        viewModel.adsLiveData.observe(this, Observer(AdClickHandler(this)))
        // the second argument selects which control action the listener performs
        findViewById<View>(R.id.backBtn).setOnClickListener(PlayerControlClickListener(this, 0))

        val playerView = findViewById<PlayerView>(R.id.playerView)
        val controlView = playerView.findViewById<View>(R.id.exo_controller)
        setPlayerControlView(controlView)

        // The two listener classes reuse the same indexes (0 to 5 and 0 to 4), so the class and
        // the index together select the button's action.
        findViewById<View>(R.id.closeIv).setOnClickListener(PlayerOptionClickListener(this, 0))
        findViewById<View>(R.id.exo_ffwd).setOnClickListener(PlayerControlClickListener(this, 1))
        findViewById<View>(R.id.exo_rew).setOnClickListener(PlayerOptionClickListener(this, 1))
        findViewById<View>(R.id.playPause).setOnClickListener(PlayerControlClickListener(this, 2))
        findViewById<View>(R.id.lockBtn).setOnClickListener(PlayerOptionClickListener(this, 2))
        findViewById<View>(R.id.unlockBtn).setOnClickListener(PlayerControlClickListener(this, 3))
        findViewById<View>(R.id.volumeBtn).setOnClickListener(PlayerOptionClickListener(this, 3))
        findViewById<View>(R.id.previewBtn).setOnClickListener(PlayerControlClickListener(this, 4))
        findViewById<View>(R.id.nextBtn).setOnClickListener(PlayerOptionClickListener(this, 4))
        findViewById<View>(R.id.cvNextEpisode).setOnClickListener(PlayerControlClickListener(this, 5))
        // Read here from the system service.
        keyguardManager = getSystemService(KEYGUARD_SERVICE) as KeyguardManager
    }

    /**
     * Flag 0 shows no system volume UI. The seek bar is kept in step, using the index scale set in
     * init.
     */
    fun setVolume(vol: Int) {
        audioManager.setStreamVolume(
            AudioManager.STREAM_MUSIC,
            vol,
            0
        )
        findViewById<SeekBar>(R.id.sbVolume).progress = vol
    }

    /**
     * Maps 0..100 onto the window's 0.0..1.0 brightness, so 60 becomes 0.6.
     */
    fun setBrightness(progress: Int) {
        val layoutParams: WindowManager.LayoutParams = window.attributes
        layoutParams.screenBrightness = progress.toFloat() / 100
        window.attributes = layoutParams
        findViewById<SeekBar>(R.id.sbBrightness).progress = progress
    }

    /**
     * Keeps the time bar and the position label in step with playback.
     */
    override fun onProgress(position: Long, bufferedPosition: Long, duration: Long) {
        findViewById<YouTubeTimeBar>(R.id.exoTimeBar).let {
            it.setDuration(duration)
            it.setBufferedPosition(bufferedPosition)
            it.setPosition(position)
            // The tick interval follows the time bar's preferred delay, clamped to 200..1000 ms:
            // 50 becomes 200, 3000 becomes 1000 and 400 stays 400.
            tickIntervalMs =
                findViewById<YouTubeTimeBar>(R.id.exoTimeBar).preferredUpdateDelay.coerceAtLeast(
                    200
                ).coerceAtMost(1000)
        }
        splitDuration(position).let {
            // The first part is dropped when it is "00", so short positions show two fields
            // instead of three.
            if (it.first != "00") {
                findViewById<TextView>(R.id.exo_position).text = "${it.first}:${it.second}:${it.third}"
            } else {
                findViewById<TextView>(R.id.exo_position).text = "${it.second}:${it.third}"
            }
        }
    }

    /**
     * Runs on every STATE_READY, including after buffering, not only on the first one. Each run
     * reads brightness and volume again, builds a new SwipeController and fetches the neighbours
     * again.
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (playbackState == Player.STATE_READY) {
            // shared with the gesture handler, which updates it while swiping
            val brightness = Ref.IntRef()
            // The setting's 0..255 is scaled to setBrightness's 0..100, for example 153 to 60.
            // Falls back to -1 when the setting is absent. setBrightness turns that into a
            // negative value, and a negative value leaves window brightness to the system.
            brightness.element = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS, -1).let { if (it < 0) it else it * 100 / 255 }
            val vol = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            setBrightness(brightness.element)
            setVolume(vol)
            // The controller takes the PlayerView, and its locked flag is copied from isLocked.
            playerControlHelper = SwipeController(findViewById<PlayerView>(R.id.playerView), this).apply {
                val gestureHandler = GestureHandler(this@VideoPlayerActivity,
                                                    brightness)
                // The task is posted to the view's message queue rather than run inline. It gets
                // the controller and the gesture handler, which holds the shared brightness ref.
                view.post(PostedViewTask(6, this, gestureHandler))
                // The same isLocked flag makes onBackPressed ignore back presses.
                locked = isLocked
            }
            isSeeking = true
            val quality = findViewById<ImageView>(R.id.qualityBtn)
            // The quality button is visible only when an HLS address exists, matching the isHls
            // choice in initPlayer.
            if (video.hlsVideoFile.isNullOrEmpty().not()) {
                quality.visibility = View.VISIBLE
            } else {
                quality.visibility = View.GONE
            }
            findViewById<CardView>(R.id.cvNextEpisode).visibility = View.GONE
            loadNextAndPreviousEpisode(video.nextVideoId, video.prevVideoId)
            // The duration label follows the same two-or-three-field rule as the position in
            // onProgress.
            player?.let {
                splitDuration(it.duration).let { time ->
                    if (time.first != "00") {
                        findViewById<TextView>(R.id.exo_duration).text = "${time.first}:${time.second}:${time.third}"
                    } else {
                        findViewById<TextView>(R.id.exo_duration).text = "${time.second}:${time.third}"
                    }
                }
            }
        }
    }

    /**
     * Fetches the next episode first, then recurses with nextId set to null to fetch the previous
     * one. The recursion stops once both ids are null or empty. An error result stops it too: the
     * buttons then load their episode on a click.
     */
    fun loadNextAndPreviousEpisode(nextId: String?, prevId: String?) {
        if (!nextId.isNullOrEmpty() || !prevId.isNullOrEmpty()) {
            lifecycleScope.launch {
                // When nextId is null, the guard above guarantees prevId is non-empty, so the !!
                // holds. An empty nextId counts as null here and below.
                val videoId = nextId?.ifEmpty { null } ?: prevId!!
                // Each emission of the flow is handled. Result kinds other than Error and Success
                // are ignored.
                viewModel.getVideo(videoId).collect {
                    when (it) {
                        is ApiResult.Error -> {
                            // Called with two nulls, this fails the guard and does nothing, so an
                            // error ends the chain.
                            loadNextAndPreviousEpisode(
                                null,
                                null
                            )
                        }
                        is ApiResult.Success -> {
                            // An empty nextId means this call fetched prevId. With next "a" and
                            // prev "b", the first call stores "a" in currentVideo and shows its
                            // image, then the call with (null, "b") stores "b" in pendingVideo and
                            // makes no further call.
                            if (nextId.isNullOrEmpty()) {
                                // A null extra leaves pendingVideo null.
                                viewModel.pendingVideo = (it.data as BaseApiModel<*>).extra as VideoModel?
                            } else {
                                viewModel.currentVideo = (it.data as BaseApiModel<*>).extra as VideoModel?
                                viewModel.currentVideo?.let { nextVideo ->
                                    findViewById<ImageView>(R.id.ivNextEpisode).let { ivNextEpisode ->
                                        ivNextEpisode.visibility = View.VISIBLE
                                        // When the next video has no imageUrl, the placeholder
                                        // drawable is shown instead.
                                        nextVideo.imageUrl?.let { image ->
                                            ImageLoader.loadImage(
                                                ivNextEpisode,
                                                image,
                                                this@VideoPlayerActivity
                                            )
                                        } ?: run {
                                            ImageLoader.loadResourceImageFromActivity(
                                                ivNextEpisode,
                                                R.drawable.ic_place_holder,
                                                this@VideoPlayerActivity
                                            )
                                        }
                                    }
                                }
                                loadNextAndPreviousEpisode(
                                    null,
                                    prevId
                                )
                            }
                        }
                        else -> Unit
                    }
                }
            }
        }
    }

    /**
     * Stores the ad first, because trackAdsAction reads currentAds. VISIT is tracked for every ad,
     * whether it ends up in the dialog or in the overlay.
     */
    override fun showAd(advertiseModel: AdvertiseModel) {
        currentAds = advertiseModel
        trackAdsAction(AdEventType.VISIT)
        // For a dialog ad, this returns before any of the overlay is set up.
        if (showAdsDialog(advertiseModel)) return
        // The same timer is given to all three click listeners below.
        val countTimer = AdCountdownTimer(this).start()
        ImageLoader.loadImage(
            findViewById<SimpleDraweeView>(R.id.logoIv),
            advertiseModel.imageUrl,
            this@VideoPlayerActivity
        )
        findViewById<TextView>(R.id.alertMessageTv).text = advertiseModel.message
        findViewById<MaterialButton>(R.id.openAdBtn).text = advertiseModel.buttonText
        findViewById<LinearLayout>(R.id.closeBtn).setOnClickListener(AdSkipClickListener(this, countTimer, 0))
        findViewById<MaterialButton>(R.id.openAdBtn).setOnClickListener(ItemClickListener(9, this, countTimer))
        findViewById<ConstraintLayout>(R.id.videoAds).setOnClickListener(AdSkipClickListener(this, countTimer, 1))
        findViewById<ConstraintLayout>(R.id.videoAds).visibility = View.VISIBLE
        // Playback is paused while the overlay is visible, and the play icon is updated to match.
        player?.setPlayWhenReady(false)
        updatePlayPauseIcon()
    }

    /**
     * An ad of type 2 to 8 plays in VideoAdsDialog, one kind of AdsType each (its imageUrl is the ad's
     * video); the player waits until the dialog is gone. Any other type is shown in the player's own
     * overlay (videoAds) and this returns false.
     */
    fun showAdsDialog(ad: AdvertiseModel): Boolean {
        // For type 7, a buttonText of "Yes,No" gives the options ["Yes", "No"].
        val adsType = when (ad.type) {
            2 -> AdsType.ButtonLink(ad.url.orEmpty())
            3 -> AdsType.DeepLinkButton(LoginActivity::class.java)
            4 -> AdsType.InterstitialAd()
            5 -> AdsType.NativeAd.INSTANCE
            6 -> AdsType.BannerAd()
            7 -> AdsType.Vote(ad.message.orEmpty(), ad.buttonText.orEmpty().split(","), false)
            8 -> AdsType.VoiceRecordAd()
            else -> return false
        }
        // Playback is paused here. The callback passed to the dialog resumes it and refreshes the
        // play icon.
        player?.setPlayWhenReady(false)
        VideoAdsDialog(this, ad.imageUrl.orEmpty(), null, adsType, {
            player?.setPlayWhenReady(true)
            updatePlayPauseIcon()
        }, null, null).show(supportFragmentManager, "ADS")
        return true
    }

    /**
     * A CLICK also shows loadingDialog; nothing in this method hides it. It needs currentAds to be
     * set, and video.id supplies the video id.
     */
    fun trackAdsAction(type: AdEventType) {
        if (type == AdEventType.CLICK) {
            loadingDialog.show(supportFragmentManager, "LOADING")
        }
        viewModel.trackAds(currentAds.adId, video.id, type)
    }

    override fun onPaused() {
        updatePlayPauseIcon()
    }

    /**
     * Any non-null nextVideoId, even an empty one, starts the countdown and shows the card.
     * playNextEpisode then only hides the card when the id is empty.
     */
    override fun onClosed() {
        video.nextVideoId?.let {
            nextEpisodeTimer.start()
            findViewById<CardView>(R.id.cvNextEpisode).visibility = View.VISIBLE
        }
    }

    /**
     * Back does nothing while isLocked is true. Otherwise the next-episode countdown is cancelled
     * before leaving.
     */
    override fun onBackPressed() {
        if (!isLocked) {
            nextEpisodeTimer.cancel()
            super.onBackPressed()
        }
    }

    override fun onStop() {
        super.onStop()
        // Passes the video id, the base class's tickCount and a ResetPositionAction built on this
        // activity.
        viewModel.resetPosition(video.id, tickCount, ResetPositionAction(this))
    }

    /**
     * Does nothing while there is no player.
     */
    fun updatePlayPauseIcon() {
        player?.let {
            if (!it.isPlaying()) {
                findViewById<ImageView>(R.id.playPause).setImageResource(R.drawable.ic_play_video)
            } else {
                findViewById<ImageView>(R.id.playPause)
                    .setImageResource(R.drawable.ic_pause)
            }
        }
    }

    /**
     * Syncs the seek bar with the stream volume, then picks the mute icon at volume 0 and the
     * volume icon otherwise.
     */
    fun updateVolumeIcon() {
        findViewById<SeekBar>(R.id.sbVolume).progress = audioManager.getStreamVolume(
            AudioManager.STREAM_MUSIC
        )
        if (audioManager.getStreamVolume(AudioManager.STREAM_MUSIC) == 0) {
            // muted
            findViewById<ImageView>(R.id.volumeBtn).setImageResource(R.drawable.ic_mute)
        } else {
            // Not mute
            findViewById<ImageView>(R.id.volumeBtn).setImageResource(R.drawable.ic_volume)
        }
    }

    /**
     * Shows pbLoading when isPlaying is true and hides it when false. playNextEpisode calls this
     * with true to show the spinner while the next video loads.
     */
    override fun onPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            findViewById<ProgressBar>(R.id.pbLoading).show()
        } else {
            findViewById<ProgressBar>(R.id.pbLoading).hide()
        }
    }

    /**
     * Restores the immersive flags whenever focus returns, for example after a dialog closes.
     */
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }
    }

    /**
     * Always hides the card. Only a non-empty nextVideoId pauses playback, shows the spinner and
     * asks the view model to load that video.
     */
    fun playNextEpisode() {
        findViewById<CardView>(R.id.cvNextEpisode).visibility = View.GONE
        video.nextVideoId?.let {
            if (it.isNotEmpty()) {
                player?.setPlayWhenReady(false)
                onPlayingChanged(true)
                viewModel.loadVideo(it)
            }
        }
    }

}
