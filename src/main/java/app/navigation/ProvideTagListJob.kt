package app.navigation

import com.ixvilin.sanjab.feature.category.CategoryFragment
import com.ixvilin.sanjab.feature.category.CategoryViewModel

internal fun provideTagList(fragment: CategoryFragment) {
    (fragment.viewModel as CategoryViewModel).apply {
        // Tied to the activity lifecycle, so results can arrive after the fragment's view is gone.
        tags.observe(fragment.requireActivity(), TagListObserver(fragment))
    }
}
