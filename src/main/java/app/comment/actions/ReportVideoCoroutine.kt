/*
 * Sends a report for one post and shows its progress on CommentListActivity. Running the object as
 * a coroutine block calls report. report wraps postId and message in a ReportPostBlock, turns it
 * into a flow through the view model's videoRepository, and collects every emission with
 * ReportResultCollector.
 */
package app.comment.actions

import app.base.ApiResult
import app.repo.coroutines.ReportPostBlock
import app.ui.osToast
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ReportVideoCoroutine(private val activity: CommentListActivity,private val postId:Int,private val message:String,
                           @Suppress("UNUSED_PARAMETER") completion: Continuation<*>? = null) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = report()

    suspend fun report() = activity.viewModel.run {
        videoRepository.toFlow(
            ReportPostBlock(
                repository = videoRepository,
                postId = postId,
                message = message
            )
        ).collect(ReportResultCollector(activity))
    }

    class ReportResultCollector(private val activity: CommentListActivity):FlowCollector<Any?>{
        override suspend fun emit(value: Any?) {
            // Loading is shown only while the value is Loading, so any later state turns it off.
            // Only Error adds a toast, so success passes silently.
            val result = value as ApiResult<*>
            activity.setLoading(result is ApiResult.Loading,true)
            when (result) {
                is ApiResult.Error -> {
                    osToast(activity.getString(R.string.report_post_error))
                }
            }
        }

    }
}
