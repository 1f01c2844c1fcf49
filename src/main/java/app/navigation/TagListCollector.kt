/*
 * Pushes every tag-list result unchanged into the view model's tags LiveData, including loading
 * and error states.
 */
package app.navigation

import app.base.ApiResult
import com.ixvilin.sanjab.feature.category.CategoryViewModel
import kotlinx.coroutines.flow.FlowCollector

internal class TagListCollector(private val viewModel: CategoryViewModel) : FlowCollector<ApiResult<*>> {
    override suspend fun emit(value: ApiResult<*>) {
        viewModel.tags.setValue(value)
    }
}
