/*
 * Keeps a bottom navigation bar in step with the fragment back stack. On each change, if the
 * shared isOnFirstFragment flag is false, it searches the stack for the first tab's fragment tag.
 * When the tag is absent, it selects the first tab's graph id on the bar. Then, if the selected
 * NavController has no current destination, it navigates to its graph so the host is not left
 * empty. The Ref holders are shared with the code that built the listener, so their current values
 * are read on every call.
 */
package app.ui;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.navigation.NavController;

import com.ixvilin.sanjab.view.bottomnavigation.BaseBottomNavigation;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BackStackListener implements FragmentManager.OnBackStackChangedListener {
    /**
     * A mutable flag shared with the creating code; this listener only reads it.
     */
    public final Ref.BooleanRef isOnFirstFragment;
    public final FragmentManager fragmentManager;
    public final String firstFragmentTag;
    public final BaseBottomNavigation bottomNavigation;
    /**
     * Holds the first tab's graph id, read through element at call time so later changes take
     * effect.
     */
    public final Ref.IntRef firstFragmentGraphId;
    public final MutableLiveData selectedNavController;

    public BackStackListener(Ref.BooleanRef isOnFirstFragment, FragmentManager fragmentManager, String firstFragmentTag, BaseBottomNavigation bottomNavigation, Ref.IntRef firstFragmentGraphId, MutableLiveData selectedNavController) {
        super();
        this.isOnFirstFragment = isOnFirstFragment;
        this.fragmentManager = fragmentManager;
        this.firstFragmentTag = firstFragmentTag;
        this.bottomNavigation = bottomNavigation;
        this.firstFragmentGraphId = firstFragmentGraphId;
        this.selectedNavController = selectedNavController;
    }

    @Override
    public final void onBackStackChanged() {
        Ref.BooleanRef isOnFirstFragment = this.isOnFirstFragment;
        FragmentManager fragmentManager = this.fragmentManager;
        String firstFragmentTag = this.firstFragmentTag;
        BaseBottomNavigation bottomNavigation = this.bottomNavigation;
        Ref.IntRef firstFragmentGraphId = this.firstFragmentGraphId;
        int found = 0;
        LiveData selectedNavController = this.selectedNavController;
        Intrinsics.checkNotNullParameter(isOnFirstFragment, "$isOnFirstFragment");
        Intrinsics.checkNotNullParameter(fragmentManager, "$fragmentManager");
        Intrinsics.checkNotNullParameter(bottomNavigation, "$this_setupWithNavController");
        Intrinsics.checkNotNullParameter(firstFragmentGraphId, "$firstFragmentGraphId");
        Intrinsics.checkNotNullParameter(selectedNavController, "$selectedNavController");
        boolean onFirst = isOnFirstFragment.element;
        // For example, with entries named "tabA" and "tabB" and firstFragmentTag "tabA", found
        // becomes 1 and nothing changes. With only "tabB" on the stack, the first tab is
        // reselected.
        if (!onFirst) {
            Intrinsics.checkNotNullExpressionValue(firstFragmentTag, "firstFragmentTag");
            int count = fragmentManager.getBackStackEntryCount();
            // Reselect the first tab when its fragment is no longer on the back stack
            for (int index = 0; index < count; index++) {
                if (Intrinsics.areEqual(fragmentManager.getBackStackEntryAt(index).getName(), firstFragmentTag)) {
                    found = 1;
                    break;
                }
            }
            if (found == 0) {
                // Both setSelectedItemId and setSelectedTab get the same graph id, so the
                // highlighted item and the selected tab agree.
                bottomNavigation.setSelectedItemId(firstFragmentGraphId.element);
                bottomNavigation.setSelectedTab(firstFragmentGraphId.element);
            }
        }
        NavController navController = (NavController) selectedNavController.getValue();
        if (navController != null) {
            // A controller with no current destination has not navigated yet. Navigating to the
            // graph's own id sends it to the graph's start destination.
            if (navController.getCurrentDestination() == null) {
                navController.navigate(navController.getGraph().getId(), null);
            }
        }
    }
}
