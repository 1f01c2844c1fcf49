/*
 * Holds the video repository that SearchFragment calls directly for searches.
 */
package com.ixvilin.sanjab.feature.search

import app.repo.coroutines.VideoRepository
import com.ixvilin.sanjab.core.base.BaseViewModel

class
SearchViewModel(
    val mVideoRepo: VideoRepository,
) : BaseViewModel()
