/*
 * Shows bookmarked videos in a three-column grid, and a tap opens the theater screen with the
 * whole loaded list and the chosen video. provideList fetches the first page when the view is
 * created and again when a "LOGIN_SUCCESS" string arrives over EventBus. Further pages come from
 * onLoadMore in the scroll listener attached to the grid. Both paths collect the same repository
 * flow and turn Loading, Success and Error results into progress bars, adapter items and the error
 * view, and both share the listener's currentPage and loading fields. Logged-out users get a login
 * prompt from onResume instead.
 */
package com.ixvilin.sanjab.feature.bookmarks

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.ApiResult
import app.base.BaseFragment
import app.base.EventWrapper
import app.base.NavigationData
import app.image.ImageLoader
import com.ixvilin.sanjab.data.model.VideoModel
import app.ui.AppPrefs
import app.ui.EndlessRecyclerScrollListener
import app.ui.addDirectionalScrollListener
import app.ui.showToast
import app.ui.statusBarHeight
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.bookmarks.adapter.VideoBookmarkAdapter
import com.ixvilin.sanjab.feature.login.LoginActivity
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import androidx.lifecycle.lifecycleScope

class BookmarksFragment : BaseFragment() {

    /**
     * Supplies the videoRepository both loaders collect from, and the data stream whose navigation
     * events are observed in onViewCreated.
     */
    val viewModel: BookmarksViewModel by viewModel()

    private val imageLoader: ImageLoader by inject()

    /**
     * Assigned in onViewCreated before provideList first runs; provideList reads its currentPage,
     * and eventBusMessage only calls provideList while a view exists.
     */
    lateinit var mEndless: EndlessRecyclerScrollListener

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        initNavController(view)

        requireView().findViewById<ImageView>(R.id.ivSetting).setOnClickListener {
            navigate(R.id.action_bookmarkFragment_to_settingFragment)
        }

        requireView().findViewById<View>(R.id.statusBarView).layoutParams.height = statusBarHeight(requireContext())

        val layoutManager = GridLayoutManager(requireContext(), 3)
        val videoRv = requireView().findViewById<RecyclerView>(R.id.videoRv).also {
            it.layoutManager = layoutManager
            // A tap copies every item the adapter holds at that moment, so the theater screen
            // receives all loaded bookmarks under "videoUrls" and the tapped one under
            // "KEY_EXTRA_DATA".
            it.adapter = VideoBookmarkAdapter { selectedVideo, imageView ->

                val list = (requireView().findViewById<RecyclerView>(R.id.videoRv).adapter as VideoBookmarkAdapter).list
                val videos = ArrayList<VideoModel>()
                for (item in list) {
                    videos.add(item)
                }

                val bundle = Bundle()
                bundle.putParcelableArrayList("videoUrls", ArrayList(videos))
                bundle.putParcelable("KEY_EXTRA_DATA", selectedVideo)
                navigate(R.id.action_bookmarkFragment_to_theaterFragment, bundle)
            }
        }

        // Loads whatever page number it is given; this anonymous subclass reads and writes the
        // listener's own currentPage and loading fields directly.
        mEndless = object : EndlessRecyclerScrollListener(layoutManager) {
            override fun onLoadMore(current_page: Int) {
                // The view model's scope can outlive this view, hence the view == null check on
                // each result; a thrown exception becomes a toast with its message or the generic
                // server error text.
                viewModel.viewModelScope.launch(CoroutineExceptionHandler { _, t ->
                    showToast(t.message ?: requireContext().getString(R.string.server_error))
                }) {
                    viewModel.videoRepository.getBookmarks(current_page).collect { result ->
                        if (view == null) return@collect
                        // While the first page loads, the pbPagination bar shows; for later pages
                        // setProgressVisible(true, false) is used instead, and any non-Loading
                        // result hides both.
                        if (result is ApiResult.Loading) {
                            if (currentPage == 1) {
                                requireView().findViewById<ProgressBar>(R.id.pbPagination).visibility =
                                    View.VISIBLE
                            } else {
                                setProgressVisible(true, false)
                            }
                        } else {
                            requireView().findViewById<ProgressBar>(R.id.pbPagination).visibility =
                                View.GONE
                            setProgressVisible(false, false)
                        }

                        if (result is ApiResult.Success) {
                            // A null extra is handled like an empty page: loading stays true and
                            // an empty list goes to the adapter.
                            val list = result.data.extra as List<VideoModel>?
                            // A page with videos lets the next one load; an empty page is the end.
                            loading = list.isNullOrEmpty()

                            (requireView().findViewById<RecyclerView>(R.id.videoRv).adapter as VideoBookmarkAdapter).setItems(
                                list ?: ArrayList()
                            )

                            // The empty-bookmarks message depends on the adapter's whole list
                            // after setItems, not on this page alone.
                            showErrorView(
                                (requireView().findViewById<RecyclerView>(R.id.videoRv).adapter as VideoBookmarkAdapter).list.isEmpty(),
                                getString(R.string.bookmarkListIsEmpty),
                                R.drawable.ic_sick
                            )
                        }

                        if (result is ApiResult.Error) {
                            val message = result.exception.errorMessage
                                ?: result.exception.message ?: getString(R.string.server_error)
                            // A failed first page replaces the grid with an error view whose retry
                            // calls onLoadMore(1); a failed later page clears loading and rolls
                            // currentPage back by one, e.g. a failure while on page 3 leaves
                            // currentPage at 2.
                            if (currentPage == 1)
                                showErrorView(true, message, R.drawable.ic_no_internet) {
                                    onLoadMore(1)
                                }
                            else {
                                loading = false
                                currentPage -= 1
                                showToast(message)
                            }
                        }
                    }
                }
            }
        }
        videoRv.addOnScrollListener(mEndless)


        // Runs only after mEndless is assigned, because provideList reads its currentPage.
        provideList()


        // Only NavigationData content does anything: ACTION_POP_BACK pops the back stack and
        // ACTION_NAVIGATION_ACTION navigates to actionId with its bundle, where a null actionId
        // throws; other content and actions are ignored.
        viewModel.data.observe(viewLifecycleOwner, {
            val event = (it as EventWrapper<*>).getContentIfNotHandled()
            if (event is NavigationData) {
                when (event.action) {
                    NavigationData.ACTION_POP_BACK -> {
                        findNavController().popBackStack()
                    }
                    NavigationData.ACTION_NAVIGATION_ACTION -> {
                        findNavController().navigate(event.actionId!!, event.bundle)
                    }
                }
            }
        })


        videoRv.addDirectionalScrollListener { }

    }

    /**
     * Receives String posts on the main thread; only "LOGIN_SUCCESS" while a view exists reloads
     * the list, since provideList touches views and mEndless.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(message: String) {
        if (message == "LOGIN_SUCCESS" && view != null) {
            provideList()
        }
    }

    /**
     * Always requests page 1, and only for logged-in users; when logged out it does nothing,
     * leaving the login prompt from onResume in place.
     */
    fun provideList() {
        if (!AppPrefs.isLoggedIn) return

        lifecycleScope.launch {
            viewModel.videoRepository.getBookmarks(1).collect { result ->
                // The view may already be destroyed when a result arrives
                if (view == null) return@collect
                // Progress handling follows onLoadMore but is keyed on mEndless.currentPage, even
                // though the request here is always for page 1.
                if (result is ApiResult.Loading) {
                    if (mEndless.currentPage == 1) {
                        requireView().findViewById<ProgressBar>(R.id.pbPagination).visibility =
                            View.VISIBLE
                    } else {
                        setProgressVisible(true, false)
                    }
                } else {
                    requireView().findViewById<ProgressBar>(R.id.pbPagination).visibility =
                        View.GONE
                    setProgressVisible(false, false)
                }

                // Unlike onLoadMore, the empty message here follows this response alone, and the
                // listener's loading flag is left unchanged.
                if (result is ApiResult.Success) {
                    val list = result.data.extra as List<VideoModel>?

                    showErrorView(
                        (list ?: ArrayList()).isEmpty(),
                        getString(R.string.bookmarkListIsEmpty),
                        R.drawable.ic_sick
                    )

                    (requireView().findViewById<RecyclerView>(R.id.videoRv).adapter as VideoBookmarkAdapter).setItems(
                        list ?: ArrayList()
                    )
                }

                // Same split as in onLoadMore: on page 1 the error view's retry calls provideList
                // again; otherwise currentPage drops by one and a toast shows, but loading is not
                // reset.
                if (result is ApiResult.Error) {
                    val message = result.exception.errorMessage
                        ?: result.exception.message ?: getString(R.string.server_error)
                    if (mEndless.currentPage == 1)
                        showErrorView(true, message, R.drawable.ic_no_internet) {
                            provideList()
                        }
                    else {
                        mEndless.currentPage -= 1
                        showToast(message)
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

        return inflater.inflate(R.layout.fragment_bookmarks, container, false)

    }
    companion object {
        const val initialPage = 0
    }

    override fun onResume() {
        super.onResume()

        // Posts the plain string "dark_status" on the default EventBus, so any String subscriber
        // receives it.
        EventBus.getDefault().post("dark_status")

        // Checked on every resume, so coming back from LoginActivity runs this check again; the
        // prompt's button opens LoginActivity.
        if (!AppPrefs.isLoggedIn) {
            showErrorView(
                true,
                getString(R.string.please_login),
                R.drawable.ic_login,
                getString(R.string.login)
            ) {
                LoginActivity.start(requireActivity())
            }
        }
    }

    override fun onDestroyView() {

        super.onDestroyView()

    }


}
