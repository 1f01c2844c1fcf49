/*
 * Shows a video's comments in a paged list inside a scroll view, with a send button and report
 * handling. The ViewModel is built from the intent extras. The activity sets loading to true,
 * requests page 1, and then observes comments and send results through handler objects. Reaching
 * the bottom of the scroll view asks LoadMoreHandler for the next page while more comments remain.
 */
package com.ixvilin.sanjab.feature.comment.comment_list

import android.os.Bundle
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ixvilin.sanjab.feature.comment.adapter.CommentsListAdapter
import app.base.ActionClickListener
import app.comment.actions.CommentListLoadHandler
import app.comment.actions.LoadMoreHandler
import app.comment.actions.LoadingStateHandler
import app.comment.actions.ReportAgreementHandler
import app.comment.actions.ReportResultHandler
import app.ui.HorizontalDividerDecoration
import app.navigation.CallbackDispatcher
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.core.App
import com.ixvilin.sanjab.core.base.BaseActivity
import com.ixvilin.sanjab.data.model.VideoModel
import com.ixvilin.sanjab.feature.comment.CommentsViewModel
import kotlinx.android.synthetic.main.activity_comment_list.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class CommentListActivity : BaseActivity() {
    /**
     * The intent extras become the Bundle from which CommentsViewModel reads the video id. They
     * must therefore contain the VideoModel under KEY_EXTRA_DATA.
     */
    val viewModel: CommentsViewModel by viewModel { parametersOf(intent.extras) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_comment_list)
        initViews()
    }

    private fun initViews() {
        val video: VideoModel = intent.getParcelableExtra("KEY_EXTRA_DATA")!!
        toolbarView.setOnBackButtonClickListener { finish() }
        sendCommentIv.setOnClickListener(ActionClickListener(this, 2))

        commentsRv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // The adapter gets a report handler, so report actions on rows go through this activity.
        val adapter = CommentsListAdapter(ReportAgreementHandler(this))

        commentsRv.adapter = adapter
        val divider = App.instance!!.resources.getDrawable(R.drawable.divider)
        commentsRv.addItemDecoration(HorizontalDividerDecoration(divider))

        viewModel.loading.observe(this, CallbackDispatcher(1, LoadingStateHandler(this)))
        // Setting loading before the first request makes LoadingStateHandler show loading until
        // the request's doFinally sets it back to false.
        viewModel.loading.value = true
        viewModel.loadComments()

        // LiveData delivers the latest value on registration, so a result that arrives before this
        // line is not lost.
        viewModel.comments.observe(this, CommentListLoadHandler(this))

        scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, _, scrollY, _, _ ->
            val view = v.getChildAt(v.childCount - 1)
            // This is the distance from the viewport's bottom to the last child's bottom. For
            // example, 2400 − (1800 + 600) = 0 means fully scrolled.
            val diff: Int = (view.bottom - (v.height + scrollY))
            // Reached the bottom: request the next page
            if (diff == 0 && viewModel.hasMoreComments) {
                // LoadMoreHandler increments the page and loads it unless the pagination bar shows
                // a page request still in flight; loadComments steps the page back if it fails.
                LoadMoreHandler(this).invoke()
            }
        })
        // Results of posting a comment go to ReportResultHandler through the dispatcher, under id
        // 2.
        viewModel.sendResult.observe(this, CallbackDispatcher(2, ReportResultHandler(this)))
    }


    companion object {
    }
}
