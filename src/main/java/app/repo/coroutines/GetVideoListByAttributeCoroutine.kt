package app.repo.coroutines

import app.base.BaseApiModel
import app.model.FilterRequestModel
import com.ixvilin.sanjab.data.model.VideoModel
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The video/GetListByAttribute call with the given filter (actor, genre, tag, category) as its
 * body, as a block for BaseRepository.resultFlow. completion stands where the compiler's suspend
 * lambda took its continuation; callers pass null and it is not used.
 */
class GetVideoListByAttributeCoroutine(
    private val repository: VideoRepository,
    private val body: FilterRequestModel,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Response<BaseApiModel<List<VideoModel>>> {
    override suspend fun invoke(): Response<BaseApiModel<List<VideoModel>>> =
        repository.videoApiService.getVideosByAttribute(body)
}
