package com.ixvilin.sanjab.feature.filterdialog

import app.model.FilterItemRequestModel
import app.repo.coroutines.VideoRepository
import com.ixvilin.sanjab.core.base.BaseViewModel

class FilterDialogViewModel(private val mVideoRepo: VideoRepository): BaseViewModel() {

    /**
     * Null until assigned from outside; nothing in this class sets it.
     */
    var filters: List<FilterItemRequestModel>? = null
}
