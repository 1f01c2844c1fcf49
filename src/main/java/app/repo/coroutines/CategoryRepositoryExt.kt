package app.repo.coroutines

import app.base.ApiResult
import app.base.BaseApiModel
import com.ixvilin.sanjab.data.model.TagModel

/**
 * Fetches the tag list once and returns its single result (no Loading). An extension because
 * CategoryRepository is Java, and a Java method cannot be called as a suspend function; callers
 * import app.repo.coroutines.getTagList.
 */
suspend fun CategoryRepository.getTagList(): ApiResult<BaseApiModel<List<TagModel>>> =
    getResult(GetTagsCoroutine(this, null))
