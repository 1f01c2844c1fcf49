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

    /**
     * The filters chosen in the filter dialog, one item per filter type; the dialog edits this list.
     */
    @JvmField
    var filters: List<FilterItemRequestModel> = arrayListOf()

    /**
     * The id of the item chosen for this filter type, or null when none is chosen.
     */
    fun filterId(filterTypeId: Int): String? =
        filters.firstOrNull { it.filterTypeId == filterTypeId }?.filterItems?.firstOrNull()?.id?.toString()

    companion object {
        // The filter types of Filter/GetListByCategory, by the request field each one fills.
        const val FILTER_CATEGORY = 1
        const val FILTER_GENRE = 2
        const val FILTER_TAG = 3
        const val FILTER_ACTOR = 4
    }
}
