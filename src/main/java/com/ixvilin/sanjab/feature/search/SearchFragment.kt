/*
 * Shows a video search screen whose results fill a three-column grid. Searches start from a title
 * passed in the arguments, from pull-to-refresh, and through the editor-action and text-watcher
 * helpers, which receive this fragment. fetchData passes the current text to the view model's
 * repository and reacts to each ApiResult it reports by updating the loading state, replacing the
 * list, toggling the empty view or showing the error. The Success branch casts searchRv.adapter to
 * VideoListAdapter, so it relies on the adapter set in onViewCreated.
 */
package com.ixvilin.sanjab.feature.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.GridLayoutManager
import app.base.ApiResult
import app.base.BaseFragment
import app.search.ui.SearchEditorActionListener
import app.search.ui.SearchTextWatcher
import app.search.ui.VideoClickAction
import app.ui.hideKeyboard
import app.ui.showToast
import app.ui.statusBarHeight
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.video_list.adapter.VideoListAdapter
import kotlinx.android.synthetic.main.fragment_search.*
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.greenrobot.eventbus.EventBus

class SearchFragment : BaseFragment() {

    private val viewModel: SearchViewModel by viewModel()

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onResume() {
        super.onResume()
        // Posts the string event "dark_status" on the default EventBus on every resume; what it
        // does depends on the subscribers.
        EventBus.getDefault().post("dark_status")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNavController(view)
        arguments?.let {
            val title = it.getString("KEY_EXTRA_TITLE")
            // A title passed in the arguments starts a search at once; if the title is an empty
            // string, a toast is shown instead.
            title?.let {
                searchEt.setText(title)
                requireActivity().hideKeyboard()
                if (searchEt.text.toString().isEmpty()) {
                    showToast(getString(R.string.pleaseInputSearch))
                } else {
                    fetchData(0L)
                }
            }
        }

        searchSwipeRefreshLayout.setOnRefreshListener {
            fetchData(0L)
        }
        // Sets the placeholder view's height to the status bar height so the content starts below
        // it.
        statusBarView.layoutParams.height = requireContext().statusBarHeight

        // back
        backIv.setOnClickListener {
            requireActivity().onBackPressed()
        }

        // search
        searchEt.setOnEditorActionListener(SearchEditorActionListener(this))
        searchEt.addTextChangedListener(SearchTextWatcher(this))

        // list
        searchRv.apply {
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = VideoListAdapter(
                requireContext(),
                VideoClickAction(this@SearchFragment)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun fetchData(objectId: Long) {
        lifecycleScope.launch {
            // The query is read from the field on each call, so a refresh repeats whatever text
            // the field holds.
            val videoTitle = searchEt.text.toString()
            viewModel.mVideoRepo.searchVideos(
                viewModel.viewModelScope,
                objectId,
                videoTitle
            ) {
                // During pull-to-refresh the swipe spinner is the only indicator, so setLoading is
                // skipped; otherwise loading is shown only while the result is Loading.
                if (!searchSwipeRefreshLayout.isRefreshing) setLoading(it is ApiResult.Loading, true)
                // Any result other than Loading, whether success or error, stops the swipe
                // spinner.
                if (it !is ApiResult.Loading) searchSwipeRefreshLayout.isRefreshing = false
                if (it is ApiResult.Success) {
                    val adapter = searchRv.adapter as VideoListAdapter
                    val newList = it.data.extra
                    // A null list becomes an empty one, so a success with no data clears the grid
                    // and shows lavEmptySearch.
                    adapter.items = newList ?: arrayListOf()
                    adapter.notifyDataSetChanged()
                    if ((newList ?: arrayListOf()).isEmpty()) {
                        lavEmptySearch.visibility = View.VISIBLE
                    } else {
                        lavEmptySearch.visibility = View.GONE
                    }
                } else if (it is ApiResult.Error) {
                    showError(it.exception)
                }
            }
        }
    }
}
