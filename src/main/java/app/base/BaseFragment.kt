package app.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import locale.LocaleHelper
import app.ui.AppPrefs
import g6.GeneralUtils
import com.ixvilin.sanjab.feature.bookmarks.BookmarksFragment
import com.ixvilin.sanjab.feature.category.CategoryFragment
import com.ixvilin.sanjab.feature.home.HomeFragment
import com.ixvilin.sanjab.feature.user_account.UserAccountFragment
import com.ixvilin.sanjab.feature.useractivities.UserActivitiesFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseFragment : Fragment(), StatusHost {
    lateinit var navController: NavController
    val viewCache: MutableMap<Int, View> = mutableMapOf()


    final override val hostContext: Context?
        get() = context

    protected fun initNavController(view: View) {
        navController = GeneralUtils.findNavController(view)
    }

    /** Follows a navigation action (or goes to a destination) of this fragment's graph. */
    fun navigate(resId: Int, args: android.os.Bundle? = null) {
        navController.navigate(resId, args)
    }

    /**
     * Null before onCreateView and after onDestroyView; the cast throws if the root view is not a
     * ViewGroup.
     */
    override val rootView: ViewGroup?
        get() = if (view != null) view as ViewGroup else null

    override fun onResume() {
        super.onResume()
        // The locale is reapplied on every resume, defaulting to "fa" when no language is stored.
        LocaleHelper.setLocale(
            requireContext(),
            AppPrefs.preferences.getString("LANGUAGE", "fa")!!
        )
        // Only these fragment types and their subclasses show the bottom navigation; every other
        // fragment posts a request to hide it.
        if (this is HomeFragment
            || this is CategoryFragment
            || this is BookmarksFragment
            || this is UserAccountFragment
            || this is UserActivitiesFragment
        )
            EventBus.getDefault().post("show_bottom_nav")
        else
            EventBus.getDefault().post("hide_bottom_nav")
    }

    /**
     * The view with this id in the fragment's view, kept in viewCache until the view is destroyed;
     * null while there is no view or no such view (the form the helper classes call).
     */
    fun findCachedViewById(id: Int): View? =
        viewCache[id] ?: view?.findViewById<View>(id)?.also { viewCache[id] = it }

    open fun clearViewCache() {
        viewCache.clear()
    }

    final override fun showErrorView(
        show: Boolean,
        textError: String,
        showRetry: Boolean,
        iconRes: Int?,
        retryText: String?,
        onRetry: (() -> Unit)?
    ) {
        super.showErrorView(show, textError, iconRes, retryText, onRetry)
    }

    fun setProgressVisible(visible: Boolean, blocking: Boolean) {
        setLoading(visible, blocking)
    }

    final override fun onStart() {
        super.onStart()
        // onStart runs on every return to the foreground, and EventBus throws when the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
    }

    @CallSuper
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }


    /**
     * Called on the main thread whenever an ApiException is posted to the default EventBus.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun showError(exception: ApiException) {
        super.showError(exception)
    }

    /**
     * Cached views must not outlive the fragment's view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    /**
     * A stopped fragment stays registered, as the screens above it rely on (login and profile
     * events, their errors); a destroyed one is released.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
