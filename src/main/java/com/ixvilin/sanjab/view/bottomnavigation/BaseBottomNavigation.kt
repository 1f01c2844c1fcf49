/*
 * Builds a bottom tab bar: a horizontal left-to-right container inside a vertical LinearLayout,
 * with tab views looked up by a tag equal to their menu item id. Callers fill items and set mMenu,
 * and the selected tab is tracked as an item id in selectedTag. Each setSelectedTab overload
 * either reports a reselect to the listener or moves the selected look from the old tab view to
 * the new one, sends an analytics event and reports the new selection.
 */
package com.ixvilin.sanjab.view.bottomnavigation

import analytics.AnalyticsEvent
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.motion.widget.MotionLayout
import com.ixvilin.sanjab.R
import io.adtrace.sdk.AdTrace
import io.adtrace.sdk.AdTraceEvent
import app.nav.bottom.BottomNavItem

@SuppressLint("RestrictedApi")
class BaseBottomNavigation(val mContext: Context, val attr: AttributeSet) :
    LinearLayout(mContext, attr) {

    /**
     * Holds the tab views and fills this view in both directions.
     */
    var container: LinearLayout? = null
    /**
     * Item id of the selected tab, null until the first selection, and also the tag used to find
     * that tab's view.
     */
    private var selectedTag: Int? = null
    var selectedItemId: Int = DEFAULT_TAB_ID

    private val tabs: ArrayList<BottomNavItem> = ArrayList()
    lateinit var mMenu: Menu

    private var onTabItemClickListener: OnTabItemClickListener? = null

    init {
        container = LinearLayout(context)
        container?.setBackgroundResource(R.drawable.bg_bottom_navigation)
        container?.orientation = HORIZONTAL
        var params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT
        )
        // Forces left-to-right so the tab order is not mirrored in right-to-left locales.
        layoutDirection = LAYOUT_DIRECTION_LTR
        container?.layoutParams = params
        container?.setPadding(0, 0, 0, 0)

        addView(container)
        orientation = VERTICAL

        context.obtainStyledAttributes(
            attr, R.styleable.CustomBottomNav
        ).recycle()
    }

    /** The tabs in menu order; MainActivity fills it from the menu. */
    val items: ArrayList<BottomNavItem>
        get() = tabs

    /** Item id of the tab shown as selected. */
    var currentItemId: Int?
        get() = selectedTag
        set(value) {
            selectedTag = value
        }

    /** Item id of the tab whose host is attached at set-up. */
    var lastItemId: Int
        get() = selectedItemId
        set(value) {
            selectedItemId = value
        }

    fun selectView(view: View, i: Int) = applySelectedState(view, i)

    fun deselectView(view: View, i: Int) = applyUnselectedState(view, i)

    fun setOnTabItemClickListener(listener: OnTabItemClickListener?) {
        onTabItemClickListener = listener
    }

    private var showViewListener: ((Boolean) -> Unit)? = null

    fun setShowViewListener(listener: ((Boolean) -> Unit)?) {
        showViewListener = listener
    }

    interface OnTabItemClickListener {
        fun onTabItemClick(menuItem: MenuItem, reselected: Boolean)
    }

    companion object {
        const val DEFAULT_TAB_ID = 0
        fun trackTabSelected(itemId: Int) {
            // Ids other than the five tabs are reported as undefined.
            val tabName = when (itemId) {
                R.id.home -> "HOME"
                R.id.category -> "CATEGORIES"
                R.id.user_activities -> "USER_ACTIVITIES"
                R.id.bookmarks -> "BOOKMARKS"
                R.id.user_account -> "USER_ACCOUNT"
                else -> "undefined"
            }
            val map = HashMap<String, String>()
            map["tab"] = tabName
            // Each map entry becomes one event parameter, so the event carries only the tab name
            // before it is sent.
            AdTraceEvent(AnalyticsEvent.BOTTOM_TABS.event).apply {
                map.forEach {
                    addEventParameter(it.key, it.value)
                }
            }.also {
                AdTrace.trackEvent(it)
            }

        }
    }

    private fun applySelectedState(view: View, i: Int) {
        // Progress 0 snaps the motion layout to its start state at once, while unselecting
        // animates toward the end state; i must be a valid index into tabs.
        view.findViewById<MotionLayout>(R.id.bottomNavMotionLyt).setProgress(0.0f)
        view.findViewById<ImageView>(R.id.ivIcon).setImageResource(tabs[i].selectedIcon)
    }

    private fun applyUnselectedState(view: View, i: Int) {
        view.findViewById<MotionLayout>(R.id.bottomNavMotionLyt).transitionToEnd()
        view.findViewById<ImageView>(R.id.ivIcon).setImageResource(tabs[i].unSelectedIcon)
    }

    fun setSelectedTab(selectedMenuItem: MenuItem) {
        // Choosing the tab that is already selected only notifies the listener with reselected
        // true; nothing is redrawn or tracked.
        if (selectedTag != null && selectedTag!! == selectedMenuItem.itemId)
            onTabItemClickListener?.onTabItemClick(selectedMenuItem, true)
        else {
            // If no tab matches, the index stays 0 and the first tab is selected; an empty tabs
            // list makes tabs[0] throw.
            var selectedTabIndex = 0
            tabs.forEachIndexed { i, element ->
                if (element.menuItem.itemId == selectedMenuItem.itemId) {
                    selectedTabIndex = i
                }
                if (selectedTag != null && selectedTag!! == element.menuItem.itemId) {
                    // Example: with tabs home, category and bookmarks and category selected,
                    // choosing bookmarks unselects the view tagged with category's id at index 1
                    // and ends with index 2 selected.
                    applyUnselectedState(findViewWithTag(selectedTag), i)
                }
            }
            trackTabSelected(selectedMenuItem.itemId)
            // Stored before the lookup so that findViewWithTag finds the newly selected tab's
            // view.
            selectedTag = tabs[selectedTabIndex].menuItem.itemId
            applySelectedState(findViewWithTag(selectedTag), selectedTabIndex)
            onTabItemClickListener?.onTabItemClick(tabs[selectedTabIndex].menuItem, false)
        }
    }

    fun setSelectedTab(tabId: Int) {
        if (selectedTag != null && selectedTag!! == tabId)
            // mMenu must be set before a reselect by id, and with no listener a reselect does
            // nothing.
            onTabItemClickListener?.let {
                val item = mMenu.findItem(tabId)
                it.onTabItemClick(item, true)
            }
        else {
            var selectedTabIndex = 0
            tabs.forEachIndexed { i, element ->
                if (element.menuItem.itemId == tabId) {
                    selectedTabIndex = i
                }
                if (selectedTag != null && selectedTag!! == element.menuItem.itemId) {
                    applyUnselectedState(findViewWithTag(selectedTag), i)
                }
            }

            // Tracks the requested id even when no tab matched it.
            trackTabSelected(tabId)
            selectedTag = tabs[selectedTabIndex].menuItem.itemId
            applySelectedState(findViewWithTag(selectedTag), selectedTabIndex)
            onTabItemClickListener?.onTabItemClick(tabs[selectedTabIndex].menuItem, false)
        }
    }
}
