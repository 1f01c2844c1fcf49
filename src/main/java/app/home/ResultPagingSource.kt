/*
 * Loads home items from HomeApi page by page for the Paging library, using page numbers as keys
 * and starting at 1. A response without a body or without extra becomes an error result, and an
 * empty page ends paging.
 */
package app.home

import androidx.paging.PagingSource
import androidx.paging.PagingState
import api.HomeApi
import app.model.HomeModel
import org.greenrobot.eventbus.EventBus
import org.koin.java.KoinJavaComponent

class ResultPagingSource(private val pageSize: Int) : PagingSource<Int, HomeModel>() {
    companion object {}

    /**
     * Finds the page nearest the anchor and recovers its own number from a neighbour key; for
     * example, prevKey 2 gives 3, and with no prevKey, nextKey 5 gives 4.
     */
    override fun getRefreshKey(state: PagingState<Int, HomeModel>): Int? = state.anchorPosition
        ?.let { state.closestPageToPosition(it) }?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, HomeModel> {
        return try {
            val nextPageNumber = params.key ?: 1
            val res = apiService.getHomeContent(pageSize, nextPageNumber)

            val body = res.body()

            if (body != null) {
                // Posted for any non-null body, before extra is checked, so loading is dismissed
                // even when the result is an error.
                EventBus.getDefault().post("DISMISS_LOADING")

                val data = body.extra
                if (data != null) {
                    // Page 1 gets no previous key and an empty list gets no next key; for example,
                    // page 3 with items gives keys 2 and 4.
                    return LoadResult.Page(
                        data,
                        if (nextPageNumber == 1) null else nextPageNumber - 1,
                        if (data.isNotEmpty()) nextPageNumber + 1 else null,
                    )
                }
                return LoadResult.Error(Exception(""))
            }
            return LoadResult.Error(Exception(""))

        } catch (e: Exception) {
            // Exceptions from the request are returned to Paging as an Error result instead of
            // being thrown.
            LoadResult.Error(e)
        }
    }

    /**
     * Resolved lazily from Koin on first access, which happens during the first load.
     */
    private val apiService: HomeApi by KoinJavaComponent.inject(HomeApi::class.java)

}
