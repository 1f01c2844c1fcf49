/*
 * Shows a three-column grid of videos, taken either from a list passed in the fragment arguments
 * or from the repository, filtered by actor, category, tag and genre. onViewCreated wires the
 * settings button, pull-to-refresh, the toolbar and the grid, then picks the data source.
 * fetchData builds the filter body from the arguments, falls back to the view model's
 * dialog-chosen filters, and collects the repository's result flow. Loading results drive the
 * progress indicator, success replaces the adapter's videos, and errors go to showError. The view
 * model is built from requireArguments(), so the fragment must have arguments before viewModel is
 * first read.
 */
package com.ixvilin.sanjab.feature.video_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ApiResult
import app.base.BaseApiModel
import app.base.BaseFragment
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.video_list.adapter.VideoListAdapter
import app.image.ImageLoader
import kotlinx.android.synthetic.main.fragment_video_list.*
import kotlinx.coroutines.launch
import com.ixvilin.sanjab.data.model.VideoModel
import app.model.FilterRequestModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.repo.coroutines.GetVideoListByAttributeCoroutine
import app.ui.statusBarHeight
import org.greenrobot.eventbus.EventBus
import app.videolist.VideoClickHandler
import app.videolist.VideoListClickListener

class VideoListFragment : BaseFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    val viewModel by viewModel<VideoListViewModel> { parametersOf(requireArguments()) }

    private val imageLoader: ImageLoader by inject()

    override fun onResume() {
        super.onResume()
        // Posted on every resume, so any subscriber to String events on the default bus gets it
        // each time this screen returns to the foreground.
        EventBus.getDefault().post("dark_status")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initNavController(view)

        ivSetting.setOnClickListener {
            VideoListClickListener(this, 1).onClick(it)
        }

        swipeRefreshLayout.setOnRefreshListener {
            fetchData()
        }

        // The placeholder view takes the height returned by statusBarHeight(), so the toolbar
        // below it is laid out under the status bar.
        statusBarView.layoutParams.height =
            requireContext().statusBarHeight()

        // The string template turns a missing title into the text "null" rather than failing.
        toolbarView.setTitle("${requireArguments().getString("KEY_EXTRA_TITLE")}")
        toolbarView.setOnBackButtonClickListener {
            activity?.onBackPressed()
        }

        videoRv.layoutManager = GridLayoutManager(requireContext(), 3)
        videoRv.adapter =
            VideoListAdapter(
                requireContext(),
                VideoClickHandler(this)
            )

        // Preloaded items disable pull-to-refresh; otherwise load from the server
        arguments?.getParcelableArrayList<VideoModel>("KEY_EXTRA_DATA")?.let { data ->
            swipeRefreshLayout.isEnabled = false
            (videoRv.adapter as VideoListAdapter).apply {
                // Preloaded data replaces the adapter's list directly, so no request is made and
                // no progress is shown.
                this.videos = data
                refresh()
            }
        } ?: fetchData()
    }


    fun fetchData() {
        // Missing filter ids become empty strings, so the request always carries all four fields.
        // Where the arguments name no id, the filter chosen in the filter dialog gives it.
        val actorId: String = arguments?.getString("KEY_EXTRA_ACTOR_ID")
            ?: viewModel.filterId(VideoListViewModel.FILTER_ACTOR)
            ?: ""
        val categoryId: String = arguments?.getString("KEY_EXTRA_CATEGORY_ID")
            ?: viewModel.filterId(VideoListViewModel.FILTER_CATEGORY)
            ?: ""
        val tagId: String = arguments?.getString("KEY_EXTRA_TAG_ID")
            ?: viewModel.filterId(VideoListViewModel.FILTER_TAG)
            ?: ""
        val genreId: String = arguments?.getString("KEY_EXTRA_GENRE_ID")
            ?: viewModel.filterId(VideoListViewModel.FILTER_GENRE)
            ?: ""

        // The constructor takes actor, genre, tag, category, which is not the order the ids are
        // read above.
        val body = FilterRequestModel(actorId, genreId, tagId, categoryId)

        // Collection is tied to the view's lifecycleScope and stops when the view is destroyed (a
        // new view loads again); each refresh launches a new collector.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.mVideoRepo.run {
                apiCall(
                    GetVideoListByAttributeCoroutine(this, body, null)
               ).collect {
                    // During a pull-to-refresh the swipe spinner already shows loading, so the
                    // central progress indicator is left alone; otherwise it is visible only while
                    // the result is Loading.
                    if(!swipeRefreshLayout.isRefreshing) {
                        setProgressVisible(it is ApiResult.Loading, false)
                    }

                    if (it !is ApiResult.Loading) {
                        // Success and error both end the swipe spinner.
                        swipeRefreshLayout.isRefreshing = false
                    }

                    when (it) {
                        is ApiResult.Success -> {
                            val response: BaseApiModel<List<VideoModel>> = it.data

                            (videoRv.adapter as VideoListAdapter).apply {
                                // A response with no extra list clears the grid instead of keeping
                                // the old videos.
                                this.videos = response.extra ?: arrayListOf()
                                refresh()
                            }
                        }
                        is ApiResult.Error -> showError(it.exception)
                        is ApiResult.Loading -> {
                            /**
                             *     do nothing
                             */
                        }
                    }
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_video_list, container, false)
    }
}
