/*
 * Loads a video's comments page by page and posts new comments. The video id is read from the
 * creation bundle. loadComments replaces the list for page 1 and appends for later pages. On
 * failure it steps page back and publishes an error model that still carries the loaded comments.
 * loading is cleared after every request finishes.
 */
package com.ixvilin.sanjab.feature.comment

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import app.base.ApiMessage
import app.base.BaseApiModel
import app.base.BaseErrorObserver
import app.repo.coroutines.VideoRepository
import ui.listeners.CommentsObserver
import app.ui.observeOnMain
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.core.App
import com.ixvilin.sanjab.core.base.BaseViewModel
import com.ixvilin.sanjab.data.model.VideoComment
import com.ixvilin.sanjab.data.model.VideoModel

class CommentsViewModel(bundle: Bundle, val videoRepository: VideoRepository) :
    BaseViewModel() {

    /**
     * The bundle must hold a VideoModel under this key; otherwise the !! throws while the
     * ViewModel is being constructed.
     */
    private val videoId: String = bundle.getParcelable<VideoModel>("KEY_EXTRA_DATA")!!.id
    @JvmField
    val sendResult: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds every page loaded so far in extra, not just the latest page.
     */
    val comments: MutableLiveData<BaseApiModel<MutableList<VideoComment>>> = MutableLiveData()

    @JvmField
    var page: Int = 1
    @JvmField
    var hasMoreComments: Boolean = true

    fun loadComments() {
        videoRepository.getVideoComments(videoId, page)
            .observeOnMain()
            .doFinally { loading.value = false }
            .subscribe(object :
                BaseErrorObserver<BaseApiModel<MutableList<VideoComment>>>(compositeDisposable) {
                override fun onError(e: Throwable) {
                    // Step back to the page that failed so it can be requested again
                    if (page != 1) page--
                    val current = comments.value?.extra ?: ArrayList()
                    val message = App.instance!!.getString(R.string.server_error)
                    comments.value = BaseApiModel(false, arrayListOf(ApiMessage(0, message)), current)
                }

                override fun onSuccess(t: BaseApiModel<MutableList<VideoComment>>) {
                    if (t.isOk) {
                        // An empty page stops further paging, but the result is still published
                        // below.
                        if ((t.extra ?: ArrayList()).isEmpty()) {
                            hasMoreComments = false
                        }
                        if (page == 1) {
                            // Page 1 replaces any earlier list, including one from an error model.
                            comments.value = t
                        } else {
                            comments.value!!.extra?.addAll(t.extra ?: ArrayList())
                            // The append mutates the existing list in place. Reassigning the same
                            // object notifies observers. For example, 20 comments plus a page of
                            // 10 gives 30.
                            comments.value = comments.value
                        }
                    } else {
                        if (page != 1) page--
                        val message = t.messages[0].description
                        val current = comments.value?.extra ?: ArrayList()
                        comments.value = BaseApiModel(false, arrayListOf(ApiMessage(0, message)), current)
                    }
                }
            })
    }

    fun postComment(rate: Int, comment: String) {
        videoRepository.postComment(videoId, rate, comment)
            .observeOnMain()
            .subscribe(CommentsObserver(this@CommentsViewModel, compositeDisposable))
    }
}
