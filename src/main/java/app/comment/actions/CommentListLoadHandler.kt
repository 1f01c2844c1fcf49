/*
 * Handles the result of one comment-page load: it always hides the pagination spinner, then on
 * success fills the comments adapter and, on page 1 only, shows the empty label when nothing came
 * back. On failure, page 1 gets the full error view with a RefreshCommentsHandler retry, while
 * later pages only get a toast, so a list already on screen stays visible.
 */
package app.comment.actions

import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseApiModel
import app.ui.osToast
import com.ixvilin.sanjab.data.model.VideoComment
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.comment.adapter.CommentsListAdapter
import com.ixvilin.sanjab.feature.comment.comment_list.CommentListActivity

class CommentListLoadHandler(private val activity: CommentListActivity) : Function1<Any?,Unit> {
    override fun invoke(value: Any?) {
        val result = (value as BaseApiModel<*>)
        (activity.findCachedView(R.id.pbPagination) as ProgressBar).visibility = View.GONE
        if (result.isOk) {
            if (activity.viewModel.page == 1)
                (activity.findCachedView(R.id.tvEmpty) as TextView).visibility =
                    if ((result.extra as List<*>? ?: ArrayList<Any>()).isEmpty()) View.VISIBLE else View.GONE

            ((activity.findCachedView(R.id.commentsRv) as RecyclerView).adapter as CommentsListAdapter).apply {
                // The whole extra list is assigned to items, and a null extra becomes an empty
                // list.
                items = result.extra as MutableList<VideoComment>? ?: arrayListOf()
                refresh()
            }
        }else{
            if (activity.viewModel.page == 1)
                activity.showErrorView(true,result.messages[0].description, retryAction = RefreshCommentsHandler(activity))
            else osToast(result.messages[0].description)
        }
    }
}
