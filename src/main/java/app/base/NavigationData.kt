package app.base

import android.os.Bundle

/**
 * A navigation request a view model posts (wrapped in an EventWrapper) for its fragment to carry
 * out: go back, or follow actionId with bundle as the arguments.
 */
class NavigationData(val action: Int, val actionId: Int? = null, val bundle: Bundle? = null) {
    companion object {
        const val ACTION_POP_BACK = 0
        const val ACTION_NAVIGATION_ACTION = 1
    }
}
