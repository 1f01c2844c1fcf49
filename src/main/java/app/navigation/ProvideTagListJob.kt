package app.navigation

import com.ixvilin.sanjab.feature.category.CategoryFragment
import com.ixvilin.sanjab.feature.category.CategoryViewModel

internal fun provideTagList(fragment: CategoryFragment) {
    (fragment.viewModel as CategoryViewModel).apply {
        // Tied to the view's lifecycle, so the observer goes with the view.
        tags.observe(fragment.viewLifecycleOwner, TagListObserver(fragment))
    }
}
