package app.home

import androidx.paging.PagingData
import app.model.HomeModel
import com.ixvilin.sanjab.feature.home.HomeFragment

class HomeFetchCoroutine(
    private val fragment: HomeFragment,
    private val data: PagingData<HomeModel>,
) {
    /**
     * submitData suspends until newer data is submitted, so run lasts that long.
     */
    suspend fun run() {
        try {

            val adapter = fragment.mAdapter
            adapter.submitData(data)
        } catch (e: Exception) {
            // failures while submitting the data are ignored
        }
    }
}
