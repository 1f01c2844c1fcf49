package app.repo.coroutines

import app.base.BaseApiModel
import com.ixvilin.sanjab.data.model.VideoModel
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The Video/GetVideoById call for one video, as a block for BaseRepository.resultFlow. completion
 * stands where the compiler's suspend lambda took its continuation; callers pass null and it is
 * not used.
 */
class GetVideoByIdCoroutine(
    private val repository: VideoRepository,
    private val videoId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Response<BaseApiModel<VideoModel>> {
    override suspend fun invoke(): Response<BaseApiModel<VideoModel>> =
        repository.videoApiService.getVideoById(videoId)
}
