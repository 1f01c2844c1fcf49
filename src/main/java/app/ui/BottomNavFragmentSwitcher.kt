/*
 * Switches bottom-navigation tabs, each backed by a NavHostFragment found by the tag mapped to the
 * menu item id. A click first unwinds to the home fragment. For a non-home tab, it then attaches
 * that tab's host in a transaction recorded under the home tag. The current tag and the home flag
 * live in Ref holders shared with the creator, and the new host's NavController is published
 * through destinationLiveData.
 */
package app.ui

import android.util.SparseArray
import android.view.MenuItem
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.ixvilin.sanjab.view.bottomnavigation.BaseBottomNavigation
import kotlin.jvm.internal.Ref

class BottomNavFragmentSwitcher(
    private val fragmentManager: FragmentManager,
    private val menuTags: SparseArray<String>,
    private val selectedTag: Ref.ObjectRef<String>,
    private val homeTag: String,
    private val homeSelected: Ref.BooleanRef,
    private val destinationLiveData: MutableLiveData<NavController>
) :
    BaseBottomNavigation.OnTabItemClickListener {
    override fun onTabItemClick(menuItem: MenuItem, reselected: Boolean) {
        // Committing after the state is saved throws, so clicks at that time are dropped, and so
        // are reselections.
        if (reselected || fragmentManager.isStateSaved)
            return
        val tag = menuTags.get(menuItem.itemId)
        if (selectedTag.element == tag)
            return
        // Pop everything off the stack, so we're back to the home fragment.
        fragmentManager.popBackStack(homeTag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        // Find the fragment we're interested in
        val navHostFragment = (fragmentManager.findFragmentByTag(tag)) as NavHostFragment
        // We don't have to do anything if we just selected the home fragment
        if (homeTag != tag) {

            val fragmentTransaction = fragmentManager.beginTransaction()
            // Re-attach the selected fragment and make it the primary navigation fragment
            fragmentTransaction.attach(navHostFragment)
            fragmentTransaction.setPrimaryNavigationFragment(navHostFragment)

            for (i in 0 until menuTags.size()) {
                val itemId = menuTags.keyAt(i)
                val itemTag = menuTags.valueAt(i)
                if (itemTag != tag) {
                    val homeFragment =
                        fragmentManager.findFragmentByTag(homeTag)
                    fragmentTransaction.detach(homeFragment!!)
                }
            }
            // Recording under homeTag pairs with the inclusive pop by the same name above, which
            // removes this transaction on the next tab switch.
            fragmentTransaction.addToBackStack(homeTag)
            fragmentTransaction.setReorderingAllowed(true)
            fragmentTransaction.commit()
        }
        selectedTag.element = tag
        homeSelected.element = tag == homeTag
        destinationLiveData.value = navHostFragment.navController
    }
}
