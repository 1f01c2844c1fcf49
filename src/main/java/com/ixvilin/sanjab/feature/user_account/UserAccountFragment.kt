/*
 * Shows the account screen: a header that switches between the user's name and a login prompt, and
 * a list of menu rows whose clicks reach onItemClicked keyed by each row's outPut string. The user
 * counts as logged in only when both the CURRENT_USER_ID and SHP_CURRENT_MOBILE_NUMBER preferences
 * are non-empty. When logged in, updateLoginState attaches userObserver to the view model's
 * userLiveData and asks for a reload. A login made elsewhere arrives as a LOGIN_SUCCESS string on
 * EventBus, and a profile edit arrives as UPDATE_PROFILE.
 */
package com.ixvilin.sanjab.feature.user_account

import android.app.ActivityOptions
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.BaseFragment
import app.image.ImageLoader
import app.model.UserAccount
import app.ui.AppPrefs
import app.ui.showToast
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.about_us.AboutUsActivity
import com.ixvilin.sanjab.feature.contact_us.ContactUsActivity
import com.ixvilin.sanjab.feature.edit_profile.EditProfileActivity
import com.ixvilin.sanjab.feature.login.LoginActivity
import com.ixvilin.sanjab.view.SanjabImageView
import androidx.appcompat.app.AppCompatDelegate
import g6.GeneralUtils
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation.CallbackDispatcher
import useraccount.LogoutAction
import useraccount.UserAccountItemListAdapter
import useraccount.UserAccountCallback
import ads.video.ConfirmDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UserAccountFragment : BaseFragment(), UserAccountItemListAdapter.Listener {

    private val imageLoader: ImageLoader by inject()

    /**
     * Koin scopes this to the fragment, and its init already loads the account when logged in, so
     * the first load from updateLoginState reads the same data again.
     */
    val viewModel: UserAccountViewModel by viewModel()

    /** One observer for the header, so that observing it again on the same view adds nothing. */
    private val userObserver = CallbackDispatcher(13, UserAccountCallback(this))

    override fun onItemClicked(item: UserAccount) {
        when (item.outPut) {
            "BOOKMARKS" -> {
                // This is the same two-preference test as updateLoginState; if either value is
                // empty, bookmarks are not opened and the login screen starts instead.
                val isLoginned = AppPrefs.prefs.getString("CURRENT_USER_ID", "") != "" && AppPrefs.prefs.getString("SHP_CURRENT_MOBILE_NUMBER", "") != ""
                if (isLoginned)
                    navigate(R.id.action_userAccountFragment_to_bookmarksFragment, null)
                else
                    LoginActivity.start(requireActivity())
            }
            "THEME" -> {
                // 1 = light mode, 2 = night mode
                if (AppPrefs.prefs.getString("THEME", "light") == "night") {
                    AppPrefs.putString("THEME", "light")
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                } else {
                    // This branch runs for any stored value other than night, including the light
                    // default used when the key is missing.
                    AppPrefs.putString("THEME", "night")
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                }
                // Recreates the host activity so its views are inflated again under the new mode.
                requireActivity().recreate()
            }
            "EDIT_USER" -> {
                val activity = requireActivity()
                val imageView = requireView().findViewById<SanjabImageView>(R.id.avatarIv)
                // The avatar view is the shared element of the transition into the profile editor,
                // paired with an empty transition name.
                val options = ActivityOptions.makeSceneTransitionAnimation(activity, Pair<View, String>(imageView, ""))
                EditProfileActivity.start(requireActivity(), requestCode = 2, options = options.toBundle())
            }
            "CONTACT_US" -> {
                val activity = requireActivity()
                val intent = Intent(activity, ContactUsActivity::class.java)
                activity.startActivity(intent)
            }
            "ABOUT_US" -> {
                val activity = requireActivity()
                val intent = Intent(activity, AboutUsActivity::class.java)
                activity.startActivity(intent)
            }
            "LOGIN" -> {
                LoginActivity.start(requireActivity())
            }
            "LOGOUT" -> {
                // Nothing is cleared here; the dialog holds LogoutAction, built with this
                // fragment, as its confirm action.
                val message = getString(R.string.doYouWantLogout)
                val confirmAction = LogoutAction(this)
                val confirmDialog = ConfirmDialog(message, confirmAction)
                confirmDialog.show(childFragmentManager, " CONFIRM_DIALOG")
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Posts a bare String on the default bus, so every String subscriber receives it;
        // eventBusMessage here, if registered, ignores it because it matches neither branch.
        EventBus.getDefault().post("dark_status")
    }

    /**
     * Receives every String posted on the default bus, on the main thread, which the view lookups
     * and the LiveData observe call require.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun eventBusMessage(message: String) {
        if (message == "LOGIN_SUCCESS") {
            // updateLoginState now finds both preferences set, so it shows the name and starts a
            // load; the adapter is refreshed afterwards.
            updateLoginState()
            viewModel.userLiveData.observe(viewLifecycleOwner, userObserver)
            val recyclerView = requireView().findViewById<RecyclerView>(R.id.userAccountRv)
            val adapter = recyclerView.adapter as UserAccountItemListAdapter
            adapter.refresh()
        } else if (message == "UPDATE_PROFILE") {
            // This only re-reads the stored account; the header's visibility stays as it is.
            viewModel.loadUserAccount()
        }
    }

    override fun onItemInfoClicked(item: UserAccount) {
        // Only the ABOUT_US row has info text; for every other row the when yields null, and the
        // elvis returns before any toast is shown.
        showToast(when (item.outPut) {
            "ABOUT_US" -> "versionName : 1.2.1\nversionCode : 23\nbuildType : release"
            else -> null
        } ?: return)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_user_account, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = GeneralUtils.findNavController(view)

        val loginTv = view.findViewById<TextView>(R.id.loginTv)
        loginTv.setOnClickListener { LoginActivity.start(requireActivity()) }
        // This must run after the view exists, because updateLoginState finds the header views
        // through requireView.
        updateLoginState()
        val recyclerView = view.findViewById<RecyclerView>(R.id.userAccountRv)
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.adapter = UserAccountItemListAdapter()
        val adapter = recyclerView.adapter as UserAccountItemListAdapter
        adapter.refresh()
        // The listener is set after the first refresh, so row clicks reach onItemClicked from this
        // point on.
        adapter.listener = this
    }

    /**
     * When logged in, it shows the name, hides the login prompt, attaches the observer and reloads
     * the account. When logged out, it hides the name and avatar, shows the login prompt, and sets
     * profileIv to the app logo; the observer is not removed.
     */
    fun updateLoginState() {
        val isLoginned = AppPrefs.prefs.getString("CURRENT_USER_ID", "") != "" && AppPrefs.prefs.getString("SHP_CURRENT_MOBILE_NUMBER", "") != ""
        if (isLoginned) {
            requireView().findViewById<TextView>(R.id.fullNameTv).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.loginTv).visibility = View.GONE
            // The observer is bound to this fragment's view, and goes with it.
            viewModel.userLiveData.observe(viewLifecycleOwner, userObserver)
            viewModel.loadUserAccount()
        } else {
            requireView().findViewById<TextView>(R.id.fullNameTv).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.loginTv).visibility = View.VISIBLE
            val avatarIv = requireView().findViewById<SanjabImageView>(R.id.avatarIv)
            avatarIv.visibility = View.GONE
            val profileIv = requireView().findViewById<ImageView>(R.id.profileIv)
            profileIv.visibility = View.VISIBLE
            profileIv.setImageResource(R.drawable.ic_logo_binbin)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /** After a logout that keeps the user here (optional login): the header shows the login prompt. */
    fun onLoggedOut() {
        updateLoginState()
    }

    companion object {
        const val NO_FLAG = 0
    }
}
