package app.repo.coroutines

import app.base.BaseApiModel
import com.ixvilin.sanjab.data.model.VideoModel
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The Video/GetBookmarkVideo call for one page of the user's bookmarks (pages start at 1), as a
 * block for BaseRepository.resultFlow. completion stands where the compiler's suspend lambda took
 * its continuation; callers pass null and it is not used.
 */
class GetBookmarksCoroutine(
    private val repository: VideoRepository,
    private val page: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Response<BaseApiModel<List<@JvmSuppressWildcards VideoModel>>> {
    override suspend fun invoke(): Response<BaseApiModel<List<VideoModel>>> =
        repository.videoApiService.getBookmarkVideos(page)
}
