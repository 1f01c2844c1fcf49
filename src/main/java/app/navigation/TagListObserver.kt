/*
 * Renders each tag-list result on the category fragment, but only while the fragment has a view;
 * results that arrive after the view is gone are dropped. On Loading it shows the progress
 * indicator. On Success it stops both indicators and loads the tags into the adapter. On Error it
 * stops both indicators and shows the no-internet error view.
 */
package app.navigation

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.base.ApiResult
import app.base.BaseApiModel
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.feature.category.CategoryFragment
import app.tags.TagListAdapter

internal class TagListObserver(private val fragment: CategoryFragment) : Function1<ApiResult<*>, Unit> {
    override fun invoke(result: ApiResult<*>) {
        if (fragment.view != null) {
            when (result) {
                is ApiResult.Loading -> {
                    (fragment.findCachedViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout).run {
                        // During a pull-to-refresh the swipe spinner is already showing, so the
                        // full progress indicator is skipped to avoid two spinners.
                        if (!isRefreshing) {
                            fragment.setProgressVisible(true, false)
                        }
                    }
                }
                is ApiResult.Success<*> -> {
                    fragment.setProgressVisible(false, false)
                    (fragment.findCachedViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing = false
                    (fragment.findCachedViewById(R.id.filteredVideoListRv) as RecyclerView).let { rv ->
                        (rv.adapter as TagListAdapter).let { adapter ->
                            adapter.items = (result.data as BaseApiModel<List<Nothing>>).getExtra() ?: ArrayList()
                            // A missing extra in the response has already become an empty list
                            // here, so the adapter never gets null items.
                            adapter.refresh()
                        }
                    }
                }
                is ApiResult.Error -> {
                    fragment.setProgressVisible(false, false)
                    (fragment.findCachedViewById(R.id.swipeRefreshLayout) as SwipeRefreshLayout).isRefreshing = false
                    fragment.showErrorView(
                        true,
                        fragment.getString(R.string.internetError),
                        R.drawable.ic_no_internet,
                        null,
                        UnitSupplier.instance,
                    )
                }
            }
        }
    }
}
