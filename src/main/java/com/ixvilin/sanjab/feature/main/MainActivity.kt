/*
 * Hosts the app's main screen: a five-tab bottom bar over a blurred panel, with one
 * NavHostFragment per tab kept in the same container. setupBottomNavigation builds the bar and the
 * hosts, then hands shared mutable holders (selected tag, first tag, first-view flag, current
 * NavController) to BottomNavFragmentSwitcher and BackStackListener, which switch tabs and restore
 * the bar from then on. It runs once per creation: from onCreate on a fresh start, or from
 * onRestoreInstanceState after the bar has restored its selection. EventBus String events hide or
 * show the bar and change system bar icon colors while the activity is started. The back press on
 * the home tab runs a rate-app prompt and a press-twice-to-exit flow, both driven by shared
 * preferences.
 */
package com.ixvilin.sanjab.feature.main

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.forEachIndexed
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.nav.bottom.BottomNavItem
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.core.base.BaseActivity
import com.ixvilin.sanjab.data.model.NotificationModel
import com.ixvilin.sanjab.feature.home.HomeFragment
import com.ixvilin.sanjab.view.bottomnavigation.BaseBottomNavigation
import ads.video.RateAppDialog
import eightbitlab.com.blurview.BlurView
import kotlin.jvm.internal.Ref
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel
import timers.CloseAppTimer
import timers.CompleteProfileTimer
import timers.GenderTimer
import app.ui.AppPrefs
import app.ui.EdgeFlags
import app.ui.BackStackListener
import app.ui.BottomNavFragmentSwitcher
import app.ui.CornerOutlineProvider
import java.util.Calendar

class MainActivity : BaseActivity() {
    companion object {
        /**
         * Starts MainActivity with the notification flag and both payload strings as extras;
         * onCreate reads them and re-posts them as a NotificationModel.
         */
        fun launchFromNotification(activity: Activity, output: String?, notification: String?) {
            Intent(activity, MainActivity::class.java).apply {
                putExtra("KEY_NOTIFICATION_RECEIVED", true) // flag to know this came from notification
                putExtra("KEY_NOTIFICATION_DATA", notification)
                putExtra("KEY_NOTIFICATION_OUT_PUT", output)
            }.let(activity::startActivity)
        }
    }

    /**
     * Holds the selected tab's NavController. It stays null until setupBottomNavigation runs, and
     * until then onSupportNavigateUp returns false.
     */
    private var navControllerLiveData: MutableLiveData<NavController>? = null
    private lateinit var completeProfileTimer: CompleteProfileTimer
    private lateinit var genderTimer: GenderTimer
    private lateinit var closeAppTimer: CloseAppTimer
    /**
     * Set to true when the home tab shows the exit hint, so that the next back press finishes the
     * task; this class never sets it back to false.
     */
    var exitPending = false
    private val viewModel: MainViewModel by viewModel()
    /**
     * Tracks the bar's last requested state, so repeated hide or show events do not restart the
     * slide animation.
     */
    private var bottomNavVisible: Boolean = true

    @SuppressLint("InflateParams")
    private fun setupBottomNavigation() {
        val bottomNavigationView =
            findViewById<BaseBottomNavigation>(R.id.bottomNavigationMain)

        // The icon lists are indexed by menu position, so the inflated menu must have at most five
        // items or the lookups below go out of range.
        val selectedIcons = arrayListOf(
            R.drawable.ic_category_selected, R.drawable.ic_history_selected,
            R.drawable.ic_home_selected, R.drawable.ic_bookmark_selected,
            R.drawable.ic_user_selected
        )
        val unSelectedIcons = arrayListOf(
            R.drawable.ic_category_unselected, R.drawable.ic_history_unselected,
            R.drawable.ic_home_unselected, R.drawable.ic_bookmark_unselected,
            R.drawable.ic_user_unselected
        )

        bottomNavigationView.apply {
            val menuBuilder = MenuBuilder(context)
            MenuInflater(context).inflate(R.menu.main_navigation, menuBuilder)
            // Replaces the bar's menu with the freshly inflated one and rebuilds items from
            // scratch, so a second setup after restore does not duplicate entries.
            mMenu = menuBuilder
            items.clear()
            mMenu.forEachIndexed { idx, menuItem ->
                items.add(
                    BottomNavItem(
                        menuItem,
                        selectedIcons[idx],
                        unSelectedIcons[idx]
                    )
                )
            }
            items.forEachIndexed { idx, item ->
                val itemView = LayoutInflater.from(this.context).inflate(R.layout.view_item_bottom_bar, null)
                itemView.tag = item.menuItem.itemId

                val imageView = itemView.findViewById<View>(R.id.ivIcon) as ImageView
                imageView.setImageResource(item.unSelectedIcon)

                val textView = itemView.findViewById<View>(R.id.tvTitle) as AppCompatTextView
                textView.text = item.menuItem.title
                // The vertical gradient spans one text line height, so a one-line title shades
                // fully from the first color to the second; CLAMP repeats the end colors beyond
                // that.
                val textShader = LinearGradient(
                    0f,
                    0f,
                    0f,
                    textView.lineHeight.toFloat(),
                    Color.parseColor("#632BD8"),
                    Color.parseColor("#0DCDFC"),
                    Shader.TileMode.CLAMP
                )
                textView.paint.shader = textShader

                val badgeView = itemView.findViewById<View>(R.id.tvBadge) as AppCompatTextView
                badgeView.visibility = View.GONE

                itemView.setOnClickListener {
                    this.setSelectedTab(item.menuItem)
                }
                val params = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    weight = 1F
                }
                // Inserting at index 0 puts each new view before the earlier ones, so the last
                // menu item ends up first in the container's child order.
                container!!.addView(itemView, 0, params)

                // The middle tab starts as the selected one
                if (idx == 2) {
                    selectView(itemView, idx)
                    currentItemId = item.menuItem.itemId
                    lastItemId = item.menuItem.itemId
                } else
                    deselectView(itemView, idx)
            }
        }

        val navGraphIds = listOf(
            R.navigation.home,
            R.navigation.category,
            R.navigation.user_activities,
            R.navigation.bookmarks,
            R.navigation.user_account
        )

        // Get a handle to the fragment manager for the activity
        val fragmentManager = supportFragmentManager

        // Map of graph IDs to NavHostFragment tags
        val graphIdToTagMap = SparseArray<String>()

        // Create a LiveData representation of the NavHostFragments' NavControllers
        val liveDataNavControllers = MutableLiveData<NavController>()

        // Map the graph resource IDs to the tag to be used when creating a NavHostFragment
        // for that graph
        val firstFragmentGraphId = Ref.IntRef()
        // Tags are positional, e.g. the fourth graph gets "bottomNavigation#3"; a host left by an
        // earlier instance under that tag is reused, so its back stack is kept instead of being
        // rebuilt.
        navGraphIds.forEachIndexed { index, graphId ->
            val fragmentTag = "bottomNavigation#$index"

            // Attempt to find any previously created NavHostFragment
            var fragment = fragmentManager.findFragmentByTag(fragmentTag) as NavHostFragment?
            if (null == fragment) {
                // If no fragment exists, create a new one
                fragment = NavHostFragment.create(
                    graphId
                )
                // Transact the new fragment
                fragmentManager.beginTransaction()
                    .add(R.id.nav_host_container, fragment, fragmentTag)
                    .commitNow()
            }

            // Obtain its id
            val graphId = fragment!!.navController.graph.id

            // The first graph in navGraphIds is the home graph, whose id later lets the back stack
            // listener return to it.
            if (0 == index) { firstFragmentGraphId.element = graphId }

            // Save to the map
            graphIdToTagMap.put(graphId, fragmentTag)

            // Attempt to restore the selected item
            if (bottomNavigationView.selectedItemId == graphId) {
                // Update livedata with the selected NavController
                liveDataNavControllers.value = fragment.navController

                // The first graph's fragment becomes the primary navigation fragment
                val isOnFirstFragment = index == 0
                // Plain commit, unlike the commitNow calls, so this attach runs after the loop's
                // synchronous detaches.
                fragmentManager.beginTransaction().apply {
                    attach(fragment)
                    if (isOnFirstFragment)
                        setPrimaryNavigationFragment(fragment)
                }.commit()
            } else {
                // Unselected hosts are detached, not removed. Their views are destroyed but their
                // back stacks survive for when the tab is reselected. Detached at once, before their
                // views are made, so that only the selected host sets its controller on the container.
                fragmentManager.beginTransaction()
                    .detach(fragment)
                    .commitNow()
            }
        }

        // These Ref holders are mutable boxes; the switcher and the listener get the same
        // instances, so a tab change made by one is seen by the other.
        val selectedTag = Ref.ObjectRef<String>()
        selectedTag.element = graphIdToTagMap.get(bottomNavigationView.selectedItemId)

        val firstFragmentTag = graphIdToTagMap.get(firstFragmentGraphId.element)

        val firstFragmentHasView = Ref.BooleanRef()
        // True only when the first (home) graph is the selected tab at setup, i.e. its host
        // already has a view.
        firstFragmentHasView.element = selectedTag.element == firstFragmentTag

        bottomNavigationView.setOnTabItemClickListener(
            BottomNavFragmentSwitcher(
                fragmentManager,
                graphIdToTagMap,
                selectedTag,
                firstFragmentTag,
                firstFragmentHasView,
                liveDataNavControllers
            )
        )

        // Listen for back stack changes
        val backStackListener = BackStackListener(
            firstFragmentHasView,
            fragmentManager,
            firstFragmentTag,
            bottomNavigationView,
            firstFragmentGraphId,
            liveDataNavControllers
        )

        fragmentManager.addOnBackStackChangedListener(backStackListener)

        this.navControllerLiveData = liveDataNavControllers
        // The blur samples the content root and clears each frame with the window background, so
        // areas with nothing drawn blur against that background rather than transparency.
        val windowBackground: Drawable = window.decorView.background
        val rootView: ViewGroup =
            window.decorView.findViewById<View>(android.R.id.content) as ViewGroup
        findViewById<BlurView>(R.id.blurView).setupWith(rootView).apply {
            setFrameClearDrawable(windowBackground)
            setBlurRadius(20f)
        }
        CornerOutlineProvider.round(16f, findViewById<BlurView>(R.id.blurView), EdgeFlags.all)
    }

    /**
     * Receives every String posted on the default EventBus, including the deep-link string from
     * onCreate; values other than the two commands are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeBottomNavStatus(status: String) {
        if (status == "hide_bottom_nav") {
            if (bottomNavVisible) {
                // Hiding slides the blurred bar down by the _90sdp dimension over 500 ms; showing
                // animates it back to zero offset, its layout position.
                findViewById<BlurView>(R.id.blurView).animate().translationY(
                    resources.getDimensionPixelSize(R.dimen._90sdp)
                        .toFloat()
                )
                    .setStartDelay(0)
                    .setDuration(500)
                    .start()
                bottomNavVisible = false
            }
        } else if (status == "show_bottom_nav" && !bottomNavVisible) {
            findViewById<BlurView>(R.id.blurView)
                .animate().translationY(0f)
                .setStartDelay(0)
                .setDuration(500)
                .start()
            bottomNavVisible = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun changeStatusBarTheme(theme: String) {
        when (theme) {
            "light_status" -> {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR
            }
            "dark_status" -> {
                window.decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
        }
    }

    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentById(R.id.nav_host_container)!!
        // Only the first child of the current nav host is checked: if it is a HomeFragment, the
        // custom exit flow runs, otherwise the default back handling pops the stack.
        when (fragment.childFragmentManager.fragments[0]) {
            is HomeFragment -> {
                if (exitPending)
                    finishAffinity()
                else {
                    val sharedPref = AppPrefs.prefs
                    // Once the user has given a rating, every back press on home goes straight to
                    // the press-again-to-exit hint.
                    if (sharedPref.getBoolean("BEFORE_SEND_RATE", false)) {
                        exitPending = true
                        showMessage(0, getString(R.string.back_twice_click_error))
                        closeAppTimer.start()
                    } else {
                        Calendar.getInstance().timeInMillis.let {
                            // The stored time is set to seven days after the first resume, so the
                            // rate dialog is only offered on home back presses after that moment;
                            // before it, the exit hint is shown.
                            if (it > sharedPref.getLong("LATEST_SHOW_SEND_RATE", 0))
                                // The rating callback marks the app as rated for any score, so the
                                // dialog is not offered again; only ratings of 4 or more open a
                                // store page.
                                RateAppDialog { rate: Int ->
                                    AppPrefs.prefs.edit().putBoolean("BEFORE_SEND_RATE", true)
                                        .apply()
                                    if (rate >= 4) {
                                        try {
                                            // setPackage limits this edit intent to one store app;
                                            // if it is not installed startActivity throws and the
                                            // second store's comment URI is tried, and if that
                                            // also fails the error is swallowed.
                                            Intent(Intent.ACTION_EDIT).apply {
                                                data = "bazaar://details?id=com.ixvilin.sanjab".toUri()
                                                setPackage("com.farsitel.bazaar")
                                                startActivity(this)
                                            }

                                        } catch (e: Exception) {
                                            try {
                                                Intent().apply {
                                                    action = Intent.ACTION_VIEW
                                                    data = "myket://comment?id=com.ixvilin.sanjab".toUri()
                                                    startActivity(this)
                                                }
                                            } catch (e: Exception) {
                                            }
                                        }
                                    }
                                }.show(supportFragmentManager, " CONFIRM_DIALOG")
                            else {
                                exitPending = true
                                showMessage(0, getString(R.string.back_twice_click_error))
                                closeAppTimer.start()
                            }
                        }
                    }
                }
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        window.statusBarColor = Color.TRANSPARENT
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // A transparent status bar takes effect only with translucency cleared and system bar
        // backgrounds drawn by the window.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        completeProfileTimer = CompleteProfileTimer(this)
        genderTimer = GenderTimer(this)
        closeAppTimer = CloseAppTimer(this)

        val sharedPref = AppPrefs.prefs
        // Only on API 33 and up, and only once: the flag is saved before the request, so a denied
        // or dismissed prompt is never shown again from here.
        if (!sharedPref.getBoolean("NOTIFICATION_PERMISSION", false) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            sharedPref.edit().putBoolean("NOTIFICATION_PERMISSION", true).apply()
            if (ContextCompat.checkSelfPermission(
                    this,
                    android.Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(android.Manifest.permission.POST_NOTIFICATIONS),
                    1002
                )
            }
        }

        // On recreation the bar and hosts are built in onRestoreInstanceState instead, after the
        // bar has restored its selection; building here too would run setup twice.
        if (savedInstanceState == null)
            setupBottomNavigation()

        if (intent.getStringExtra("KEY_EXTRA_LINK").isNullOrEmpty().not()) {
            // The link is posted about one second later, in onFinish, and then removed from the
            // intent so a later recreation with the same intent does not post it again. Only
            // subscribers registered by then receive it.
            object : CountDownTimer(1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    EventBus.getDefault().post(intent.getStringExtra("KEY_EXTRA_LINK").toString())
                    intent.removeExtra("KEY_EXTRA_LINK")
                }
            }.start()
        }

        // Check if we're being launched from a notification
        if (intent.getBooleanExtra("KEY_NOTIFICATION_RECEIVED", false)) {
            // Same delayed post as the link: the two notification strings travel as one
            // NotificationModel, and all three extras are cleared afterwards.
            object : CountDownTimer(1000, 1000) {
                override fun onTick(millisUntilFinished: Long) {}
                override fun onFinish() {
                    EventBus.getDefault().post(
                        NotificationModel(
                            intent.getStringExtra("KEY_NOTIFICATION_DATA"),
                            intent.getStringExtra("KEY_NOTIFICATION_OUT_PUT")
                        )
                    )
                    intent.removeExtra("KEY_NOTIFICATION_RECEIVED")
                    intent.removeExtra("KEY_NOTIFICATION_DATA")
                    intent.removeExtra("KEY_NOTIFICATION_OUT_PUT")
                }
            }.start()
        }
    }

    // The bottom bar and status bar events (@Subscribe above) reach this activity while it is started.
    override fun onStart() {
        super.onStart()
        // EventBus throws when an already registered subscriber registers again, so the check
        // keeps repeated onStart calls from failing.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Only these two timers are cancelled on pause; closeAppTimer keeps running, so an exit hint
     * started before pausing still runs to its end.
     */
    override fun onPause() {
        super.onPause()
        completeProfileTimer.cancel()
        genderTimer.cancel()
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Now that BottomNavigationBar has restored its instance state
        // and its selectedItemId, we can proceed with setting up the
        // BottomNavigationBar with NavigationUI
        setupBottomNavigation()
    }

    override fun onResume() {
        super.onResume()
        val sharedPref = AppPrefs.prefs
        // Zero means no rate time has ever been stored. For example, a first resume at time T
        // stores T plus seven days, and later resumes leave that value alone.
        if (sharedPref.getLong("LATEST_SHOW_SEND_RATE", 0) == 0L) {
            Calendar.getInstance().apply {
                add(Calendar.DAY_OF_MONTH, 7)
                AppPrefs.prefs.edit()
                    .putLong("LATEST_SHOW_SEND_RATE", timeInMillis).apply()
            }
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        // Navigate up within the currently selected tab's NavController
        return navControllerLiveData?.value?.navigateUp() ?: false
    }
}
