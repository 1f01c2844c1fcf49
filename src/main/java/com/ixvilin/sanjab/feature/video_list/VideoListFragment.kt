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
import app.model.FilterItemRequestModel
import app.model.FilterRequestModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.repo.coroutines.GetVideoListByAttributeCoroutine
import ui.statusBarHeight
import wg.c

class VideoListFragment : BaseFragment() {

    companion object {
        const val INITIAL_INDEX = 0
    }

    /**
     * requireArguments() throws if the fragment was created without an arguments bundle, so it
     * must always be navigated to with one.
     */
    private val viewModel by viewModel<VideoListViewModel> { parametersOf(requireArguments()) }

    private val imageLoader: ImageLoader by inject()

    override fun onResume() {
        super.onResume()
        c.b().e("dark_status")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initNavController(view)

        ivSetting.setOnClickListener {
            findNavController().navigate(R.id.settingFragment)
        }

        swipeRefreshLayout.setOnRefreshListener {
            fetchData()
        }

        statusBarView.layoutParams.height =
            requireContext().statusBarHeight()

        toolbarView.setTitle("${requireArguments().getString("KEY_EXTRA_TITLE")}")
        toolbarView.setOnBackButtonClickListener {
            activity?.onBackPressed()
        }

        // Three columns per row.
        videoRv.layoutManager = GridLayoutManager(requireContext(), 3)
        videoRv.adapter =
            VideoListAdapter(
                requireContext(),
            ) {
                // Uses primaryId when it is positive and falls back to videoId otherwise, e.g.
                // primaryId 0 and videoId 42 gives 42.
                val id = if (it.primaryId > 0) it.primaryId else it.videoId
                val bundle = bundleOf(
                    KEY_EXTRA_TITLE to it.title,
                    KEY_EXTRA_IMAGE_URL to it.coverUrl,
                    KEY_EXTRA_VIDEO_LINK to it.videoUrl, KEY_EXTRA_ID to id
                )
                findNavController().navigate(R.id.videoDetailFragment, bundle)
            }

        // Preloaded items disable pull-to-refresh; otherwise load from the server
        arguments?.getParcelableArrayList<FilterItemRequestModel>("KEY_EXTRA_DATA")?.let { data ->
            swipeRefreshLayout.isEnabled = false
            (videoRv.adapter as VideoListAdapter).apply {
                this.videos = data
                refresh()
            }
        } ?: fetchData()
    }


    fun fetchData() {
        // Missing filter ids become empty strings, so the request always carries all four fields.
        val actorId: String = arguments?.getString("KEY_EXTRA_ACTOR_ID")
            ?: ""
        val cateId: String = arguments?.getString("KEY_EXTRA_CATEGORY_ID")
            ?: ""
        val tagId: String = arguments?.getString("KEY_EXTRA_TAG_ID")
            ?: ""
        val genreId: String = arguments?.getString("KEY_EXTRA_GENRE_ID")
            ?: ""

        val body = FilterRequestModel(tagId = tagId, categoryId = cateId, genreId = genreId, actorId = actorId)

        // Collection is tied to the fragment's lifecycleScope and stops when it is destroyed; each
        // refresh launches a new collector.
        lifecycleScope.launch {
            viewModel.mVideoRepo.run {
                apiCall(
                    GetVideoListByAttributeCoroutine(this, body, null)
               ).collect {
                    if(!swipeRefreshLayout.l) {
                        setProgressVisible(it is ApiResult.Loading, false)
                    }

                    // The pull-to-refresh spinner stops on both Success and Error.
                    if (it !is ApiResult.Loading) {
                        swipeRefreshLayout.isRefreshing = false
                    }

                    when (it) {
                        is ApiResult.Success -> {
                            val response: BaseApiModel<List<FilterItemRequestModel>?> = it.data

                            (videoRv.adapter as VideoListAdapter).apply {
                                // A null extra clears the grid instead of keeping the previous
                                // items.
                                this.videos = response.extra ?: arrayListOf()
                                refresh()
                            }
                        }
                        is ApiResult.Error -> showError(it.exception)
                        ApiResult.Loading -> {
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
        return inflater.inflate(R.layout.fragment_video_list, container, false)
    }
}
