package app.repo.coroutines

import app.base.BaseApiModel
import com.ixvilin.sanjab.data.model.VideoModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * The Video/GetListBySearch call for the given text, as a block for BaseRepository.resultFlow
 * (used by VideoRepository.searchVideos, which, being Java, cannot write the suspend call itself).
 */
class SearchVideosBlock(
    private val repository: VideoRepository,
    private val query: String
) : suspend () -> Response<BaseApiModel<List<@JvmSuppressWildcards VideoModel>>> {
    override suspend fun invoke(): Response<BaseApiModel<List<VideoModel>>> =
        repository.videoApiService.searchVideos(query)
}

/**
 * The same flow, started only after delayMs milliseconds; cancelled while it waits, it sends
 * nothing (searchVideos waits so while the user types).
 */
fun <T> afterDelay(delayMs: Long, results: Flow<T>): Flow<T> = flow {
    delay(delayMs)
    emitAll(results)
}
