/*
 * Holds the home screen's paged list. On creation it marks loading as true and collects a Pager
 * flow, cached in viewModelScope, into sliderLiveData for the fragment to observe. paused and
 * keepBottomNav are flags shared with the fragment and its helpers.
 */
package com.ixvilin.sanjab.feature.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.home.ListFactoryLambda
import app.model.HomeModel
import app.repo.coroutines.HomeRepository
import com.ixvilin.sanjab.core.base.BaseViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class HomeViewModel(
        homeRepo: HomeRepository
) : BaseViewModel() {
    var sliderLiveData: MutableLiveData<PagingData<HomeModel>> = MutableLiveData()

    init {
        loading.value = true
        viewModelScope.launch {
            // Each page holds one item, and at most 200 loaded items are kept before older pages
            // are dropped.
            Pager(PagingConfig(pageSize = 1, maxSize = 200)) { ListFactoryLambda.INSTANCE() }
                .flow
                .cachedIn(viewModelScope)
                .collectLatest {
                    sliderLiveData.value = it
                }
        }
    }

    var paused = true

    /** While set, scrolling down leaves the bottom navigation shown (NavDebounceTimer clears it). */
    @JvmField
    var keepBottomNav = false
}
