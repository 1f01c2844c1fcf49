package com.ixvilin.sanjab.feature.video_player

import androidx.lifecycle.MutableLiveData

import app.ads.AdEventType

import com.ixvilin.sanjab.core.base.BaseViewModel
import com.ixvilin.sanjab.data.model.VideoModel

import app.base.BaseApiModel

import app.repo.coroutines.AdsRepository
import app.repo.coroutines.VideoRepository
import app.repo.coroutines.GetVideoByIdCoroutine
import app.base.ApiResult
import app.ui.observeOnMain
import app.videoplayer.ContinuationObserver
import app.videoplayer.PlaybackResultObserver
import app.videoplayer.ResetPositionAction
import app.videoplayer.getVideoByIdJob
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

/**
 * Holds the video player's ad events and video responses for observers; the two video fields start
 * null until set.
 */
class VideoPlayerViewModel(
    val adsRepository: AdsRepository,
    val videoRepository: VideoRepository
) : BaseViewModel() {
    @JvmField val adsLiveData = MutableLiveData<AdEventType>()
    val videoLiveData = MutableLiveData<BaseApiModel<VideoModel>>()

    @JvmField var currentVideo: VideoModel? = null
    @JvmField var pendingVideo: VideoModel? = null

    /** Video/GetVideoById for one video, as Loading then Success or Error. */
    fun getVideo(videoId: String): Flow<ApiResult<BaseApiModel<VideoModel>>> =
        videoRepository.resultFlow(GetVideoByIdCoroutine(videoRepository, videoId, null))

    /** Loads a video into videoLiveData (null on error); isLoading is on meanwhile. */
    fun loadVideo(videoId: String) {
        viewModelScope.launch { getVideoByIdJob(this@VideoPlayerViewModel, videoId) }
    }

    /** Sends an ad's visit or click to Advertise/PostAdvertiseVisit; adsLiveData gets the type either way. */
    fun trackAds(adId: String, videoId: String, type: AdEventType) {
        adsRepository.sendAdsAction(type.type, adId, videoId).observeOnMain()
            .subscribe(PlaybackResultObserver(this, type, compositeDisposable))
    }

    /** Sends the watch time (ticks of the player) to video/AddVideoDuration; onDone runs on success. */
    fun resetPosition(videoId: String, duration: Long, onDone: ResetPositionAction) {
        videoRepository.addVideoDuration(videoId, duration).observeOnMain().subscribe(ContinuationObserver(onDone))
    }
}
