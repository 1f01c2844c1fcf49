/*
 * Holds the user-activity video results as LiveData and starts loading them as soon as it is
 * created. The init block sets the inherited loading flag. It then launches getUserActivityJob in
 * viewModelScope with this view model, so the job is cancelled when the view model is cleared.
 * Results are posted to videos, which is also reachable through userActivities.
 */
package com.ixvilin.sanjab.feature.useractivities

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ApiResult
import app.base.BaseApiModel
import com.ixvilin.sanjab.core.base.BaseViewModel
import com.ixvilin.sanjab.data.model.VideoModel
import app.repo.coroutines.VideoRepository
import app.model.FilterItemRequestModel
import kotlinx.coroutines.launch
import useractivities.getUserActivityJob

class UserActivitiesViewModel(
    val videoRepository: VideoRepository
) : BaseViewModel() {

    var filters: MutableList<FilterItemRequestModel> = mutableListOf()
    val videos = MutableLiveData<ApiResult<BaseApiModel<List<VideoModel>>>>()
    var page = 1

    /** The same LiveData as videos, under the name the history job's collector posts to. */
    @Suppress("UNCHECKED_CAST")
    val userActivities: MutableLiveData<ApiResult<*>>
        get() = videos as MutableLiveData<ApiResult<*>>

    init {
        loading.setValue(true)

        viewModelScope.launch {
            getUserActivityJob(this@UserActivitiesViewModel)
        }
    }
}
