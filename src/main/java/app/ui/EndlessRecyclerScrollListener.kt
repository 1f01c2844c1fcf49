/*
 * Base scroll listener for paged lists: each scroll passes dy to onScrolledBy. When the last fully
 * visible row is the adapter's last item, it bumps currentPage and calls onLoadMore with it. The
 * loading flag blocks further calls until a subclass clears it, since this class only ever sets
 * it.
 */
package app.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

abstract class EndlessRecyclerScrollListener(protected var layoutManager: RecyclerView.LayoutManager) :
    RecyclerView.OnScrollListener() {
    protected var loading = false
    var currentPage = 1

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = with(layoutManager) {
        childCount
        itemCount
        when (this) {
            is LinearLayoutManager -> findLastVisibleItemPosition()
            else -> (this as GridLayoutManager).findLastVisibleItemPosition()
        }
        onScrolledBy(dy)

        if (!loading && recyclerView.adapter!!.itemCount != 0) {
            val linearLayoutManager = recyclerView.layoutManager as LinearLayoutManager
            val lastPos = linearLayoutManager.findLastCompletelyVisibleItemPosition()
            // With 20 items, a last fully visible position of 19 triggers the load and currentPage
            // goes from 1 to 2. A value of -1 means no row is fully visible, so nothing loads.
            if (lastPos != -1 && lastPos == recyclerView.adapter!!.itemCount - 1
            ) {
                // End has been reached
                loading = true
                currentPage++
                onLoadMore(currentPage)
            }
        }
    }

    /**
     * Calls onScrollStopped when the list comes to rest (idle), not when a drag or fling starts.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) onScrollStopped()
    }

    open fun onScrolledBy(dy: Int) {}
    open fun onScrollStopped() {}
    abstract fun onLoadMore(current_page: Int)

}
