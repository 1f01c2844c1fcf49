package filterdialog

import androidx.recyclerview.widget.RecyclerView
import app.base.ApiResult
import app.ui.showToast
import com.ixvilin.sanjab.R
import filteradapter.FilterAdapter
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the filter types (Filter/GetListByCategory) into the dialog's list, the items of the
 * current selection marked; launched by FilterDialogFragment.initViews. completion stands where
 * the compiler's suspend lambda took its continuation; the caller passes null and it is not used.
 */
class LoadFiltersCoroutine(
    private val fragment: FilterDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        viewModel.loadFilters().collect { result ->
            when (result) {
                is ApiResult.Success -> {
                    val filters = result.data.extra ?: arrayListOf()
                    filters.forEach { filter ->
                        filter.filterItems.forEach { it.isSelected = viewModel.isChosen(filter.filterTypeId, it.id) }
                    }
                    ((fragment.getCachedView(R.id.filtersRv) as RecyclerView?)?.adapter as FilterAdapter?)?.setItems(filters)
                }
                is ApiResult.Error -> (result.exception.message ?: fragment.getString(R.string.server_error)).showToast()
                else -> {}
            }
        }
    }
}
