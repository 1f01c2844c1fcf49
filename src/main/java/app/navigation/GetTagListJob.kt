/*
 * Fetches the tag list from the view model's repository and hands each emitted result to
 * TagListCollector.
 */
package app.navigation

import app.repo.coroutines.GetTagsCoroutine
import com.ixvilin.sanjab.feature.category.CategoryViewModel

internal suspend fun getTagListJob(viewModel: CategoryViewModel) {
    viewModel.repository.run {
        resultFlow(GetTagsCoroutine(this, null)).collect(TagListCollector(viewModel))
    }
}
