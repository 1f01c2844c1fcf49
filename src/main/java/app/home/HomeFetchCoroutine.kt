package app.home

import androidx.paging.PagingData
import app.model.HomeModel
import com.ixvilin.sanjab.feature.home.HomeFragment
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class HomeFetchCoroutine(
    private val fragment: HomeFragment,
    private val data: PagingData<HomeModel>,
) : suspend (CoroutineScope) -> Unit {
    /** The form PagingDataObserver launches it in: the trailing continuation is unused. */
    constructor(fragment: HomeFragment, data: PagingData<HomeModel>, completion: Continuation<*>?) : this(fragment, data)

    override suspend fun invoke(scope: CoroutineScope) = run()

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
