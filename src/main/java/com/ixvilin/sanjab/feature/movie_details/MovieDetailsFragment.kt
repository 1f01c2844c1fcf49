/*
 * Shows a movie's details using a view model built from the fragment's argument bundle.
 * onViewCreated gives each clickable view a menu or action listener built from this fragment and
 * an integer code. It also hooks the view model's LiveData to observer classes and
 * CallbackDispatcher handlers. The shared overlayAlpha field feeds updateStatusBarAlpha, which
 * sets the toolbar and status strip opacity and, in the light theme, posts a status string over
 * EventBus.
 */
package com.ixvilin.sanjab.feature.movie_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseFragment
import com.ixvilin.sanjab.R
import app.home2.VideoListAdapter
import com.google.android.material.card.MaterialCardView
import app.image.ImageLoader
import kotlinx.android.synthetic.main.fragment_movie_details.*
import app.moviedetails.BookmarkResultHandler
import app.moviedetails.BooleanStateHandler
import app.moviedetails.LikeResultHandler
import app.moviedetails.MovieDetailsActionClickListener
import app.moviedetails.MovieDetailsLoadObserver
import app.moviedetails.MovieDetailsMenuClickListener
import app.moviedetails.RelatedVideoClickListener
import app.moviedetails.SimilarMoviesObserver
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.AppPrefs
import app.ui.hide
import app.ui.statusBarHeight
import app.navigation.CallbackDispatcher

class MovieDetailsFragment : BaseFragment() {

    private val imageLoader: ImageLoader by inject()

    /**
     * Koin passes the argument bundle as the view model's Bundle parameter, and requireArguments
     * throws if the fragment has no arguments.
     */
    val viewModel: MovieDetailsViewModel by viewModel { parametersOf(requireArguments()) }

    /**
     * Plain field with no getter or setter, starting fully transparent; updateStatusBarAlpha
     * copies it to two views.
     */
    @JvmField
    var overlayAlpha = 0f

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_movie_details, container, false)

    override fun onResume() {
        super.onResume()
        // Posted before updateStatusBarAlpha, so on resume the overlay's "dark_status" is the last
        // message when that call posts it.
        EventBus.getDefault().post("light_status")
        updateStatusBarAlpha(toolbarView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNavController(view)

        // Sizes the strip above the toolbar to the height that statusBarHeight reports.
        statusBarView.layoutParams.height = statusBarHeight(requireContext())

        // Menu and action listeners each take codes 0 to 3, so one listener class serves several
        // views and tells them apart only by the code.
        blurBackView.setOnClickListener(
            MovieDetailsMenuClickListener(
                this,
                0
            )
        )
        blurPlayView.setOnClickListener(
            MovieDetailsActionClickListener(
                this,
                0
            )
        )
        blurMoreView.setOnClickListener(
            MovieDetailsMenuClickListener(
                this,
                1
            )
        )
        bookmarkIv.setOnClickListener(MovieDetailsActionClickListener(this, 1))
        shareIv.setOnClickListener(MovieDetailsMenuClickListener(this, 2))
        likeIv.setOnClickListener(MovieDetailsActionClickListener(this, 2))
        commentIv.setOnClickListener(MovieDetailsMenuClickListener(this, 3))
        similarSuggestionBtn.setOnClickListener(
            MovieDetailsActionClickListener(
                this,
                3
            )
        )

        // Deferred until after layout. Details not loaded yet give a null cover, which
        // MovieDetailsLoadObserver loads later.
        coverIv.post {
            // The view is hidden before the loader is handed it to fill with a blurred gradient
            // cover.
            coverIv.hide()
            imageLoader.loadBlurWithGradient(
                viewModel.videoDetails.value?.extra?.coverImageUrl,
                coverIv
            )
        }

        // Observers use the view as lifecycle owner, so they go with the view.
        viewModel.loading.observe(viewLifecycleOwner, CallbackDispatcher(7, BooleanStateHandler(this)))

        // Similar videos scroll horizontally, and the cast on the adapter relies on the assignment
        // just above.
        similarRv.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        similarRv.adapter =
            VideoListAdapter(requireContext())
        (similarRv.adapter as VideoListAdapter).listener =
            RelatedVideoClickListener(this)

        viewModel.videoDetails.observe(
            viewLifecycleOwner,
            MovieDetailsLoadObserver(this)
        )
        viewModel.similarVideos.observe(
            viewLifecycleOwner,
            SimilarMoviesObserver(this)
        )
        // Bookmark and like results go through CallbackDispatcher with codes 8 and 9, next to the
        // 7 used for loading.
        viewModel.bookmarkState.observe(viewLifecycleOwner, CallbackDispatcher(8, BookmarkResultHandler(this)))
        viewModel.likeState.observe(viewLifecycleOwner, CallbackDispatcher(9, LikeResultHandler(this)))
    }

    /**
     * Opacity goes to the given card and the status strip. A status string is posted only when
     * THEME is "light" or unset. For example, alpha 0.6 posts "dark_status", while 0.5 posts
     * "light_status" because the test is strictly greater. In other themes nothing is posted.
     */
    fun updateStatusBarAlpha(view: MaterialCardView) {
        view.alpha = overlayAlpha
        statusBarView.alpha = overlayAlpha
        if (AppPrefs.prefs.getString("THEME", "light") == "light") {
            if (overlayAlpha > 0.5) {
                EventBus.getDefault().post("dark_status")
            } else {
                EventBus.getDefault().post("light_status")
            }
        }
    }

    /**
     * Handles String events on the main thread, including the status strings this fragment posts.
     * Only "LOGIN_SUCCESS" has an effect, and it reloads the video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(message: String) {
        when (message) {
            "LOGIN_SUCCESS" -> viewModel.loadVideo()
        }
    }

    /**
     * Returns null before onCreateView or after the view is destroyed.
     */
    fun findCachedView(id: Int): View? = view?.findViewById(id)

    companion object {
        const val INITIAL_ALPHA_INDEX = 0
    }
}
