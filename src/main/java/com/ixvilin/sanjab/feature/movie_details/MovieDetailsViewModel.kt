/*
 * Holds the movie-details screen's state as public LiveData and plain fields, and starts loading
 * as soon as it is constructed. loadVideo reads an id from the argument bundle and launches
 * VideoDetailsCoroutine in viewModelScope, so that work is cancelled when the view model is
 * cleared.
 */
package com.ixvilin.sanjab.feature.movie_details

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseApiModel
import com.ixvilin.sanjab.core.base.BaseViewModel
import com.ixvilin.sanjab.data.database.RoomAppDatabase
import com.ixvilin.sanjab.data.model.VideoModel
import kotlinx.coroutines.launch
import app.moviedetails.VideoDetailsCoroutine
import app.repo.coroutines.VideoRepository

class MovieDetailsViewModel(
    private val bundle: Bundle,
    appDatabase: RoomAppDatabase,
    @JvmField
    val videoRepository: VideoRepository
) : BaseViewModel() {

    @JvmField
    val videoDetails = MutableLiveData<BaseApiModel<VideoModel?>>()
    @JvmField
    var isVideoLoaded = false

    @JvmField
    val similarVideos = MutableLiveData<BaseApiModel<MutableList<VideoModel>?>>()
    @JvmField
    var isSimilarLoaded = false

    @JvmField
    val bookmarkState = MutableLiveData<Boolean>()
    @JvmField
    val likeState = MutableLiveData<Boolean>()

    @JvmField
    var videoId: String = ""
    @JvmField
    var currentPage = 0

    init {
        loadVideo()
    }

    /**
     * A non-empty KEY_EXTRA_ID string is preferred. Otherwise the id comes from the KEY_EXTRA_DATA
     * parcelable, and the !! throws if that is missing too. videoId is set only after launch is
     * called.
     */
    fun loadVideo() {
        if (bundle.getString("KEY_EXTRA_ID", "") != "") {
            viewModelScope.launch(block = VideoDetailsCoroutine(this, bundle.getString("KEY_EXTRA_ID", "")))
            videoId = bundle.getString("KEY_EXTRA_ID", "")
        } else {
            val video = bundle.getParcelable<VideoModel>("KEY_EXTRA_DATA")!!
            viewModelScope.launch(block = VideoDetailsCoroutine(this, video.id))
            videoId = video.id
        }
    }
}
