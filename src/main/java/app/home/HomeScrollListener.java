/*
 * Scroll listener for the home list that acts on each vertical scroll delta. It adds the delta to
 * the fragment's visibleItemCount and compares the result with the previous value kept in the
 * shared IntRefs. It posts "hide_bottom_nav" on the default EventBus when the offset grows and
 * keepBottomNav is unset, and "show_bottom_nav" in every other case. It also disables swipe
 * refresh and sets the adapter's enabled flag when a fully visible end row holds a home slider.
 * Inner-slider auto-scroll is switched on for a visible row, or off for the first row that has
 * one. When scrolling stops it hides the soft keyboard.
 */
package app.home;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.home2.HomeAdapter;
import app.model.HomeModel;
import app.model.HomeSliderModel;
import app.ui.EndlessRecyclerScrollListener;
import app.ui.ViewUtilsKt;

import com.ixvilin.sanjab.feature.home.HomeFragment;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import org.greenrobot.eventbus.EventBus;

public final class HomeScrollListener extends EndlessRecyclerScrollListener {
    public final HomeFragment fragment;
    /**
     * Shared with the caller; lastState holds the offset before this delta and currentState the
     * offset after it.
     */
    public final Ref.IntRef lastState;
    public final Ref.IntRef currentState;
    public final RecyclerView recycler;

    public HomeScrollListener(HomeFragment fragment, Ref.IntRef lastState, Ref.IntRef currentState, RecyclerView recycler, RecyclerView.LayoutManager layoutManager) {
        super(layoutManager);
        this.fragment = fragment;
        this.lastState = lastState;
        this.currentState = currentState;
        this.recycler = recycler;
    }

    @Override
    public final void onScrolledBy(int y) {
        // Example: a current offset of 100 and y = 30 gives 130; lastState becomes 100, and since
        // 130 > 100 the bar is hidden unless keepBottomNav is set.
        fragment.visibleItemCount += y;
        lastState.element = currentState.element;
        currentState.element = fragment.visibleItemCount;
        int offset = fragment.visibleItemCount;
        // A zero or negative y, or keepBottomNav being true, shows the bar.
        if (offset > lastState.element && !fragment.getHomeViewModel().keepBottomNav) {
            EventBus.getDefault().post("hide_bottom_nav");
        } else {
            EventBus.getDefault().post("show_bottom_nav");
        }

        // Runs on every scroll delta, whatever its direction.
        fragment.disableSwipeRefresh();

        int lastVisibleItemPosition;
        int firstVisibleItemPosition;

        RecyclerView.LayoutManager layoutManager = recycler.getLayoutManager();
        LinearLayoutManager linearLayoutManager = layoutManager instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager : null;
        if (linearLayoutManager != null) {
            // Only completely visible rows count; the value is -1 when none is, and also when the
            // manager is not a LinearLayoutManager.
            int lastCompletelyVisible = linearLayoutManager.findLastCompletelyVisibleItemPosition();
            lastVisibleItemPosition = lastCompletelyVisible;
        } else {
            lastVisibleItemPosition = -1;
        }

        RecyclerView.LayoutManager layoutManager2 = recycler.getLayoutManager();
        LinearLayoutManager linearLayoutManager2 = layoutManager2 instanceof LinearLayoutManager ? (LinearLayoutManager) layoutManager2 : null;
        if (linearLayoutManager2 != null) {
            int firstCompletelyVisible = linearLayoutManager2.findFirstCompletelyVisibleItemPosition();
            firstVisibleItemPosition = firstCompletelyVisible;
        } else {
            firstVisibleItemPosition = -1;
        }

        // Nothing below runs unless both ends have a completely visible row.
        if (lastVisibleItemPosition != -1 && firstVisibleItemPosition != -1) {
            HomeAdapter homeAdapter = fragment.mAdapter;
            if (homeAdapter != null) {
                // Reset first, so the flag ends true only if either end row has a home slider;
                // exceptions from peek are swallowed.
                homeAdapter.enabled = false;
                try {
                    HomeModel homeModel = homeAdapter.peek(firstVisibleItemPosition);
                    if ((homeModel == null ? null : homeModel.getHomeSlider()) != null) {
                        homeAdapter.enabled = true;
                    }
                } catch (Exception ignored) {
                }

                try {
                    HomeModel homeModel = homeAdapter.peek(lastVisibleItemPosition);
                    if ((homeModel == null ? null : homeModel.getHomeSlider()) != null) {
                        homeAdapter.enabled = true;
                    }
                } catch (Exception ignored) {
                }

                // Read from the fragment again; when it is null, an uninitialized-property
                // exception is thrown.
                PagingDataAdapter mainAdapter = fragment.mAdapter;
                if (mainAdapter != null) {
                    // Start auto-scroll on the first visible row that has an inner slider
                    try {
                        HomeModel homeModel = (HomeModel) mainAdapter.peek(firstVisibleItemPosition);
                        List<HomeSliderModel> innerSlider = homeModel == null ? null : homeModel.getInnerSlider();
                        if (innerSlider != null) {
                            // get(0) on an empty list throws, which is swallowed so the last
                            // visible row is checked next.
                            innerSlider.get(0).autoScroll = true;
                            // Returns on the first match, so at most one slider is switched on per
                            // scroll event.
                            return;
                        }
                    } catch (Exception ignored) {
                    }

                    try {
                        HomeModel homeModel = (HomeModel) mainAdapter.peek(lastVisibleItemPosition);
                        List<HomeSliderModel> innerSlider = homeModel == null ? null : homeModel.getInnerSlider();
                        if (innerSlider != null) {
                            innerSlider.get(0).autoScroll = true;
                            return;
                        }
                    } catch (Exception ignored) {
                    }

                    // Reached only when neither end row has an inner slider. The first non-empty
                    // inner slider in the whole list then gets autoScroll turned off.
                    int itemCount = mainAdapter.getItemCount();
                    if (itemCount <= 0) {
                        return;
                    }

                    // peek is used rather than getItem, so this scan reads loaded rows without
                    // triggering page loads.
                    for (int position = 0; position < itemCount; position++) {
                        HomeModel homeModel = (HomeModel) mainAdapter.peek(position);
                        List<HomeSliderModel> innerSlider = homeModel == null ? null : homeModel.getInnerSlider();
                        if (innerSlider != null && !innerSlider.isEmpty()) {
                            innerSlider.get(0).autoScroll = false;
                            return;
                        }
                    }
                } else {
                    // An unset mAdapter raises an uninitialized-property exception, so throw null
                    // is never reached.
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
        }
    }

    @Override
    public final void onScrollStopped() {
        // requireActivity throws IllegalStateException if the fragment is not attached to an
        // activity.
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        ViewUtilsKt.hideKeyboard(requireActivity);
    }

    /**
     * Does nothing; page loading is not driven from this listener.
     */
    @Override
    public final void onLoadMore(int page) { }
}
