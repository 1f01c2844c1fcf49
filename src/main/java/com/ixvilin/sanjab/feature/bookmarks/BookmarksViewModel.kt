/*
 * Gives the bookmarks screen its VideoRepository, which the fragment collects bookmark pages from
 * directly, and keeps a mutable filter list that starts empty.
 */
package com.ixvilin.sanjab.feature.bookmarks

import app.model.FilterItemRequestModel
import app.repo.coroutines.VideoRepository
import com.ixvilin.sanjab.core.base.BaseViewModel

class BookmarksViewModel(
    val videoRepository: VideoRepository
): BaseViewModel() {

    var filters: List<FilterItemRequestModel> = ArrayList()

    /** The same repository, under the name BookmarksRequestAction reads. */
    @JvmField val repository = videoRepository

}
