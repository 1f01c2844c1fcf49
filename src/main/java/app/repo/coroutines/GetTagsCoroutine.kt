package app.repo.coroutines

import app.base.BaseApiModel
import com.ixvilin.sanjab.data.model.TagModel
import kotlin.coroutines.Continuation
import retrofit2.Response

/**
 * The Tag/GetList call, as a block for BaseRepository.resultFlow. completion stands where the
 * compiler's suspend lambda took its continuation; callers pass null and it is not used.
 */
class GetTagsCoroutine(
    private val repository: CategoryRepository,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend () -> Response<BaseApiModel<List<TagModel>>> {
    override suspend fun invoke(): Response<BaseApiModel<List<TagModel>>> =
        repository.categoryApiService.getTagList()
}
