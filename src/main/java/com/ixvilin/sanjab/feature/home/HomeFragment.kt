/*
 * Shows the home screen as a paged RecyclerView backed by HomeViewModel, and turns adapter taps,
 * notifications, deep links and plain string messages into navigation. onViewCreated sets up
 * everything in order: the nav controller, the loading observer, the swipe-refresh handler, the
 * adapter with its load-state footer, the scroll listeners, the paging observer and finally the
 * debounce timer. Adapter callbacks arrive through the HomeListener methods, and EventBus events
 * arrive on the main thread through the @Subscribe methods; each builds a Bundle of string keys
 * and navigates. The view model is shared state: this fragment writes its loading and paused flags
 * and observes its LiveData.
 */
package com.ixvilin.sanjab.feature.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import analytics.AnalyticsEvent
import app.enums.NotificationType
import app.home.HomeScrollListener
import app.home.LoaderAdapter
import app.home.NavDebounceTimer
import app.home.PagingDataObserver
import app.home.RetryLambda
import app.home.LoadingObserver
import app.home2.HomeAdapter
import app.model.HomeSliderModel
import app.ui.AppPrefs
import app.ui.hideKeyboard
import app.ui.openUrl
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.model.ActorModel
import com.ixvilin.sanjab.data.model.NotificationModel
import com.ixvilin.sanjab.data.model.VideoModel
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity
import com.ixvilin.sanjab.feature.login.LoginActivity
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_home.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

    /**
     * The adapter reports banner, video, actor, category and search actions back to this fragment
     * because onViewCreated sets its listener to this instance.
     */
    class HomeFragment : BaseFragment(), HomeAdapter.HomeListener {
        val homeViewModel by viewModel<HomeViewModel>()

        lateinit var mAdapter: HomeAdapter

        companion object {
            const val NO_VALUE = 0
        }
        /**
         * Created at the end of onViewCreated and started in onResume; the lifecycle runs
         * onViewCreated first, so it is initialized before start() is called.
         */
        private lateinit var bottomNavAnimStartTimer: NavDebounceTimer
        /**
         * The bundle is posted on EventBus for every banner before navigating; bannerType 1 opens
         * movie details, 2 and 3 open the video list, and any other value navigates nowhere.
         */
        override fun onBannerClick(sliderModel: HomeSliderModel) {
            val bundle = Bundle()
            bundle.putInt("KEY_EXTRA_TYPE", sliderModel.bannerType)
            bundle.putString("KEY_EXTRA_TITLE", sliderModel.title)
            bundle.putString("KEY_EXTRA_ID", sliderModel.data)
            EventBus.getDefault().post(bundle)
            when (sliderModel.bannerType) {
                1 -> {
                    navController.navigate(
                        R.id.action_homeFragment_to_movieDetailsFragment,
                        bundle
                    )
                }
                2 -> {
                    navController.navigate(
                        R.id.action_go_to_videoListFragment,
                        bundle
                    )
                }
                3 -> {
                    navController.navigate(
                        R.id.action_go_to_videoListFragment,
                        bundle
                    )
                }
            }
        }

        /**
         * Hands the whole VideoModel to the details screen as a parcelable, along with its
         * category id.
         */
        override fun onVideoClick(model: VideoModel) {
            val args = Bundle()
            args.putString("KEY_EXTRA_CATEGORY_ID", model.videoCategoryId)
            args.putParcelable("KEY_EXTRA_DATA", model)
            navController.navigate(R.id.action_homeFragment_to_movieDetailsFragment, args)
        }

        /**
         * EventBus delivers by event type, so every posted String reaches both this method and
         * openDeepLink; only "DISMISS_LOADING" acts here, clearing the loading flag and the
         * refresh spinner.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        fun eventBusMessage(message: String) {
            when (message) {
                "DISMISS_LOADING" -> {
                    // Any exception thrown by these two assignments is caught and dropped.
                    try {
                        homeViewModel.loading.value = false
                        swipeRefreshLayout.isRefreshing = false
                    } catch (e: Exception) {
                    }
                }
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun eventBusNotification(notification: NotificationModel) {
            // Types are matched against NotificationType names as strings; a null type, an
            // unmatched type or null data leaves the screen unchanged.
            notification.type?.let {
                if (it == NotificationType.LINK.name) {
                    notification.data?.let { link ->
                        openUrl(requireContext(), link)
                    }
                } else if (notification.type == NotificationType.PROFILE.name) {
                    // A user counts as logged in only when both stored values differ from the
                    // empty string, so a missing key (read as "") counts as logged out.
                    val sp = AppPrefs.preferences
                    val isLoggedIn = !sp.getString("CURRENT_USER_ID", "").equals("") &&
                            !sp.getString("SHP_CURRENT_MOBILE_NUMBER", "").equals("")
                    if (isLoggedIn) {
                        EditProfileActivity.start(requireActivity(), 6)
                    } else {
                        LoginActivity.start(requireActivity())
                    }
                } else if (notification.type == NotificationType.MOVIE_DETAILS.name) {
                    notification.data?.let { videoId ->
                        val args = Bundle()
                        args.putString("KEY_EXTRA_ID", videoId)
                        navController.navigate(R.id.action_homeFragment_to_movieDetailsFragment, args)
                    }
                } else if (notification.type == NotificationType.MOVIE_LIST_ACTOR.name) {
                    notification.data?.let { name ->
                        val args = Bundle()
                        args.putString("KEY_EXTRA_ID", name)
                        // Routes through onActorClick, so the data becomes the actor id with an
                        // empty title and the actor analytics event is recorded as for a tap.
                        onActorClick(ActorModel(name, title = ""))
                    }
                } else if (notification.type == NotificationType.MOVIE_LIST_TITLE.name) {
                    // Reuses onSearch, so a blank or whitespace-only title navigates nowhere.
                    notification.data?.let { title ->
                        onSearch(title)
                    }
                } else if (notification.type == NotificationType.MOVIE_LIST_GENRE.name) {
                    // Genre and tag both open the video list with an empty title, differing only
                    // in the key that carries the id.
                    notification.data?.let { genre ->
                        val args = Bundle()
                        args.putString("KEY_EXTRA_TITLE", "")
                        args.putString("KEY_EXTRA_GENRE_ID", genre)
                        navController.navigate(R.id.action_go_to_videoListFragment, args)
                    }
                } else if (notification.type == NotificationType.MOVIE_LIST_TAG.name) {
                    notification.data?.let { tag ->
                        val args = Bundle()
                        args.putString("KEY_EXTRA_TITLE", "")
                        args.putString("KEY_EXTRA_TAG_ID", tag)
                        navController.navigate(R.id.action_go_to_videoListFragment, args)
                    }
                }
                Unit
            }
        }

        /**
         * The keyboard is hidden even when the search is then dropped; for example, "   " trims to
         * empty and returns before navigating.
         */
        override fun onSearch(title: String) {
            requireActivity().hideKeyboard()
            if (title.trim().isEmpty()) return
            val bundle = Bundle()
            bundle.putString("KEY_EXTRA_TITLE", title)
            navController.navigate(R.id.action_go_to_searchFragment, bundle)
        }

        /**
         * Records the analytics event before navigating, so it is logged for notification-driven
         * actor lists too.
         */
        override fun onActorClick(actor: ActorModel) {
            AdTrace.trackEvent(AdTraceEvent(AnalyticsEvent.ACTOR.event))
            val args = Bundle()
            args.putString("KEY_EXTRA_TITLE", actor.title)
            args.putString("KEY_EXTRA_ACTOR_ID", actor.id)
            navController.navigate(R.id.action_go_to_videoListFragment, args)
        }

        /**
         * The caller picks the bundle key: type "KEY_EXTRA_GENRE_ID" with id "5" gives the same
         * arguments as a genre notification, apart from the title.
         */
        override fun onCategoryClick(id: String, type: String, title: String) {
            val args = Bundle()
            args.putString("KEY_EXTRA_TITLE", title)
            args.putString(type, id)
            navController.navigate(R.id.action_go_to_videoListFragment, args)
        }


        /**
         * Refreshed from the layout manager's child count on each downward scroll.
         */
        @JvmField var visibleItemCount = 0
        override fun onPause() {
            super.onPause()
            // The view model outlives this view, so the flag stays readable after the fragment
            // leaves the foreground.
            homeViewModel.paused = true
        }

        override fun onResume() {
            super.onResume()
            // Runs on every resume, so the refresh listener set in onViewCreated fires only if
            // swipe refresh is enabled again later.
            disableSwipeRefresh()
            // This String also reaches this fragment's own subscribers; eventBusMessage ignores
            // it, and openDeepLink skips it because it doesn't start with "/video".
            EventBus.getDefault().post("light_status")
            bottomNavAnimStartTimer.start()
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Every click and event handler navigates through navController, so it is assigned
            // before the adapter and observers can call back.
            navController = view.findNavController()
            homeViewModel.loading.observe(viewLifecycleOwner, LoadingObserver(this))
            // A pull sets the loading flag and makes the paging adapter reload from the view
            // model's pager.
            swipeRefreshLayout.setOnRefreshListener {
                homeViewModel.loading.value = true
                mAdapter.refresh()
            }
                mAdapter = HomeAdapter(requireContext())
                homeRv.layoutManager = LinearLayoutManager(requireContext())
                val retry = RetryLambda(this)
                val loaderAdapter = LoaderAdapter(retry)
                homeRv.isNestedScrollingEnabled = false
                homeRv.setHasFixedSize(true)
                var previousFirstVisibleItem = 0
                var endReachedItemCount = 0
                // Captured once; the cast in onScrolled relies on this being the
                // LinearLayoutManager set just above.
                val layoutManager = homeRv.layoutManager!!
                homeRv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Upward scrolls and zero-distance callbacks leave the counters and the
                        // stored first position unchanged.
                        if (dy > 0) {
                            visibleItemCount = layoutManager.childCount
                            val totalItemCount = layoutManager.itemCount
                            val firstVisibleItem = (layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                            // The end check runs only when the first visible position moved
                            // forward since the previous downward scroll.
                            if (previousFirstVisibleItem < firstVisibleItem) {
                                // E.g. 4 children, first visible 6 and 10 items gives 4 + 6 >= 10,
                                // so endReachedItemCount becomes 10.
                                if (visibleItemCount + firstVisibleItem >= totalItemCount) {
                                    endReachedItemCount = totalItemCount
                                }
                            }
                            // Stored so the next downward scroll can tell whether the list
                            // advanced.
                            previousFirstVisibleItem = firstVisibleItem
                        }
                    }
                })
                // hides the bottom navigation while scrolling down and lets the visible sliders move
                homeRv.addOnScrollListener(HomeScrollListener(this, Ref.IntRef(), Ref.IntRef(), homeRv, layoutManager))
                // footer shows the paging load state and retries through the adapter
                homeRv.adapter = mAdapter.withLoadStateFooter(loaderAdapter)
                // Set after the adapter exists and before any item is bound from the paging data.
                mAdapter.listener = this
                // Observed with the view's lifecycle, so paging updates stop when the view is
                // destroyed even though the view model keeps loading.
                homeViewModel.sliderLiveData.observe(viewLifecycleOwner, PagingDataObserver(this))

            // Created last, after the list and observers are in place.
            bottomNavAnimStartTimer = NavDebounceTimer(this)
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View = inflater.inflate(R.layout.fragment_home, container, false)

        @Subscribe(threadMode = ThreadMode.MAIN)
        fun openDeepLink(deepLink: String) {
            if (deepLink.startsWith("/video")) {
                val args = Bundle()
                args.putString("KEY_EXTRA_ID", deepLink.split("/").last())
                navController.navigate(R.id.action_homeFragment_to_movieDetailsFragment, args)
            }
        }

        /**
         * The only visible effect is disabling the pull-to-refresh gesture.
         */
        fun disableSwipeRefresh() {
            val colorFrom = ContextCompat.getColor(requireContext(), R.color.white)
            val colorTo = ContextCompat.getColor(requireContext(), R.color.red)
            ColorUtils.blendARGB(colorFrom, colorTo, 0f)
            swipeRefreshLayout.isEnabled = false
        }

    }
