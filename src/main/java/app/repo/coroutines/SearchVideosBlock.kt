package app.repo.coroutines

import app.base.BaseApiModel
import com.ixvilin.sanjab.data.model.VideoModel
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
