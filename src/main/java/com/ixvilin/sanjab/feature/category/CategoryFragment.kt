/*
 * Shows a vertical list of tags in a pull-to-refresh layout under a spacer sized to the status
 * bar. The tag data comes from CategoryViewModel, whose creation starts the fetch. provideTagList
 * fills the list. Every emission of tags, and every pull gesture, only stops the refresh
 * indicator. Each resume posts a string event on the default EventBus, and list scrolling is
 * reported to the shared bottom-navigation handler.
 */
package com.ixvilin.sanjab.feature.category

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tags.TagListAdapter
import app.base.BaseFragment
import app.navigation.BottomNavVisibilityHandler
import app.navigation.CategoryTagClickHandler
import app.navigation.provideTagList
import app.ui.addDirectionalScrollListener
import app.ui.statusBarHeight
import com.ixvilin.sanjab.R
import kotlinx.android.synthetic.main.fragment_category.*
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.koin.androidx.viewmodel.ext.android.viewModel

class CategoryFragment : BaseFragment() {
    /**
     * Koin creates this lazily on first access, scoped to the fragment. Its init block starts the
     * tag request, so the fetch begins the first time onViewCreated reads it.
     */
    val viewModel: CategoryViewModel by viewModel()

    override fun onPause() {
        super.onPause()
        // Clears the spinner on pause so it does not stay visible when the screen comes back.
        if (swipeRefreshLayout.isRefreshing) swipeRefreshLayout.isRefreshing = false
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume as a plain String event, so subscribers registered for String
        // events receive it each time.
        EventBus.getDefault().post("dark_status")
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNavController(view)
        // A pull gesture only hides the indicator; no new tag request is made.
        swipeRefreshLayout.setOnRefreshListener { swipeRefreshLayout.isRefreshing = false }
        statusBarView.layoutParams.height = statusBarHeight(requireContext())
        val rv = filteredVideoListRv
        rv.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rv.adapter = TagListAdapter(rv.context, CategoryTagClickHandler(this))
        lifecycleScope.launch {
            // Bound to viewLifecycleOwner, so the observer is dropped with the view. Any result,
            // success or error, ends the refresh indicator.
            viewModel.tags.observe(viewLifecycleOwner) { swipeRefreshLayout.isRefreshing = false }
        }
        // The tags fill the list.
        provideTagList(this)
        // Scroll direction changes go to the single shared instance, not to a per-fragment
        // handler.
        filteredVideoListRv.addDirectionalScrollListener(BottomNavVisibilityHandler.instance)
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View =
        inflater.inflate(R.layout.fragment_category, container, false)

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
