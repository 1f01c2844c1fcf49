package com.ixvilin.sanjab.feature.video_list

import android.os.Bundle
import com.ixvilin.sanjab.core.base.BaseViewModel
import app.model.FilterItemRequestModel
import app.repo.coroutines.VideoRepository

/**
 * Built with the fragment's arguments and exposes its repository to the fragment.
 */
class VideoListViewModel(
    bundle: Bundle,
    val mVideoRepo: VideoRepository,
) : BaseViewModel() {

    var videos: List<FilterItemRequestModel> = arrayListOf()
}
