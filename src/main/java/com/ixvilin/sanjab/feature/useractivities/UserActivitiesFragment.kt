/*
 * Shows the signed-in user's videos in a three-column grid, or a login prompt when no user is
 * stored. A user counts as signed in only when both the user id and the mobile number in AppPrefs
 * are non-empty. onResume puts up the login prompt when that check fails, and observeData repeats
 * the check before it hides any error view and observes the view model's videos LiveData.
 * observeData runs from onViewCreated, and again when a LOGIN_SUCCESS message arrives on the
 * EventBus while the view exists. Each result then drives the progress bar, the adapter's items or
 * an error view.
 */
package com.ixvilin.sanjab.feature.useractivities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.ixvilin.sanjab.R
import app.base.ApiResult
import app.base.BaseFragment
import com.ixvilin.sanjab.feature.login.LoginActivity
import com.ixvilin.sanjab.feature.video_list.adapter.VideoListAdapter
import app.image.ImageLoader
import app.ui.AppPrefs
import app.ui.addDirectionalScrollListener
import app.ui.statusBarHeight
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class UserActivitiesFragment : BaseFragment() {

    private val viewModel: UserActivitiesViewModel by viewModel()
    companion object {
        private const val DEFAULT_INDEX = 0
    }
    private val imageLoader: ImageLoader by inject()
    /**
     * Only the LOGIN_SUCCESS message is acted on, and only while a view exists, because
     * observeData needs viewLifecycleOwner.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(message: String) {
        when (message) {
            "LOGIN_SUCCESS" -> {
                if (view != null)
                    observeData()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        EventBus.getDefault().post("dark_status")

        val sp = AppPrefs.prefs

        // A missing key reads as an empty string, so it counts as signed out. For example, a
        // stored id with an empty mobile number still shows the prompt.
        if ((sp.getString("CURRENT_USER_ID", "") != "" &&
                    sp.getString("SHP_CURRENT_MOBILE_NUMBER", "") != "")
                .not()
        ) {

            // Retry opens LoginActivity. A later LOGIN_SUCCESS message leads to observeData, which
            // hides this prompt.
            showErrorView(
                true,
                getString(com.ixvilin.sanjab.R.string.please_login),
                com.ixvilin.sanjab.R.drawable.ic_login,
                retryText = getString(com.ixvilin.sanjab.R.string.login),
                onRetry = {
                    LoginActivity.start(requireActivity())
                }
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initNavController(view)

        val imageSetting = view.findViewById<ImageView>(R.id.ivSetting)
        imageSetting.setOnClickListener {
        }

        // status bar height
        view.findViewById<View>(R.id.statusBarView).layoutParams.height = requireContext().statusBarHeight
        val videoRv =  requireView().findViewById<RecyclerView>(R.id.videoRv)
        videoRv.layoutManager = androidx.recyclerview.widget.GridLayoutManager(requireContext() , 3)
        // observeData casts this adapter to VideoListAdapter on success, so it has to be set
        // before observeData is called.
        videoRv.adapter = VideoListAdapter(requireContext()) { }
        observeData()


        requireView().findViewById<RecyclerView>(R.id.videoRv).addDirectionalScrollListener { }
    }

    /**
     * This runs the same sign-in test as onResume. When signed out it returns before observing, so
     * videos stay unobserved until a later call.
     */
    fun observeData() {
        val sp = AppPrefs.prefs
        if ((sp.getString("CURRENT_USER_ID", "") != "" &&
                    sp.getString("SHP_CURRENT_MOBILE_NUMBER", "") != "")
                .not()
        ) {
            return
        }

        // Logged in: the login prompt of an earlier resume goes.
        showErrorView(false, "", null)

        lifecycleScope.launch {
            // One observer per view: a later call (a login while the view exists) replaces it.
            viewModel.videos.removeObservers(viewLifecycleOwner)
            viewModel.videos.observe(viewLifecycleOwner, Observer {
                // The observer is tied to this fragment's view; updates are ignored while there
                // is no view.
                if(view == null) return@Observer
                // The non-blocking progress bar shows only for Loading. Success, Error and any
                // other state hide it.
                setProgressVisible(it is ApiResult.Loading, blocking = false)

                when (it) {
                    is ApiResult.Success -> {
                        // The list is replaced with getExtra(), or with an empty list when that
                        // returns null. Any exception here, such as a failed cast, is swallowed,
                        // and the old items stay.
                        try{
                            (requireView().findViewById<RecyclerView>(R.id.videoRv).adapter as VideoListAdapter).apply {
                                items = it.data.getExtra() ?: ArrayList()
                                notifyDataSetChanged()
                            }
                        }catch(e: Exception){

                        }
                    }

                    is ApiResult.Error -> {
                        // The retry action here is empty, so tapping it reloads nothing.
                        showErrorView(true,
                            getString(R.string.internetError),
                            R.drawable.ic_no_internet,
                            onRetry = {})
                    }

                    else -> {}
                }
            })
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_user_activities, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
