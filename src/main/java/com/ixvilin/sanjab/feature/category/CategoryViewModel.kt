/*
 * Fetches the tag list once, when the ViewModel is created, and exposes the result as LiveData.
 */
package com.ixvilin.sanjab.feature.category

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.ApiResult
import app.base.BaseApiModel
import app.repo.coroutines.CategoryRepository
import app.repo.coroutines.getTagList
import com.ixvilin.sanjab.core.base.BaseViewModel
import com.ixvilin.sanjab.data.model.TagModel
import kotlinx.coroutines.launch

class CategoryViewModel(val repository: CategoryRepository) : BaseViewModel() {

    val tags: MutableLiveData<ApiResult<*>> = MutableLiveData()


    init {
        viewModelScope.launch {
            // viewModelScope runs on the main thread, so the value setter is usable here. Later
            // fetches happen only with a new ViewModel instance.
            tags.value = repository.getTagList()
        }
    }

}
