package com.ixvilin.sanjab.feature.filterdialog

import app.model.FilterItemRequestModel
import app.repo.coroutines.VideoRepository
import com.ixvilin.sanjab.core.base.BaseViewModel

class FilterDialogViewModel(private val mVideoRepo: VideoRepository): BaseViewModel() {

    /**
     * Null until assigned from outside; nothing in this class sets it.
     */
    var filters: List<FilterItemRequestModel>? = null

    /**
     * The list the dialog edits: the caller's selection, handed over in initViews (one item per
     * filter type).
     */
    lateinit var mSelectedItems: MutableList<FilterItemRequestModel>

    /**
     * The filter types with their items (Filter/GetListByCategory), as Loading then Success or Error.
     */
    fun loadFilters() = mVideoRepo.resultFlow { mVideoRepo.videoApiService.getCategories() }

    /**
     * Whether the item is the one chosen for its filter type.
     */
    fun isChosen(filterTypeId: Int, itemId: Int): Boolean =
        mSelectedItems.any { it.filterTypeId == filterTypeId && it.filterItems.any { item -> item.id == itemId } }
}
