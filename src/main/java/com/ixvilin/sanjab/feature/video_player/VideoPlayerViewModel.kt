package com.ixvilin.sanjab.feature.video_player

import androidx.lifecycle.MutableLiveData

import ads.AdEventType

import com.ixvilin.sanjab.core.base.BaseViewModel
import com.ixvilin.sanjab.data.model.VideoModel

import app.base.BaseApiModel

import app.repo.coroutines.ItemRepository
import app.repo.coroutines.VideoRepository

/**
 * Holds the video player's ad events and video responses for observers; the two video fields start
 * null until set.
 */
class VideoPlayerViewModel(
    private val adsRepository: ItemRepository,
    private val videoRepository: VideoRepository
) : BaseViewModel() {
    val adsLiveData = MutableLiveData<AdEventType>()
    val videoLiveData = MutableLiveData<BaseApiModel<VideoModel>>()

    var currentVideo: VideoModel? = null
    var pendingVideo: VideoModel? = null
}
