package base

import android.content.Context
import app.base.ApiResult
import app.base.BaseApiDataSource
import app.base.BaseApiModel
import app.base.callApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import retrofit2.Response

/**
 * Base of the repositories that call the suspend APIs (Home, Category, Video). A call block (one of
 * the app.repo.coroutines classes) becomes a cold flow: ApiResult.Loading, then Success or Error,
 * nothing runs until it is collected.
 */
abstract class BaseRepository(val context: Context) : BaseApiDataSource() {

    fun <T> resultFlow(block: suspend () -> Response<BaseApiModel<T>>): Flow<ApiResult<BaseApiModel<T>>> =
        flow { callApi(this@BaseRepository, block) }

    // The same flow under the other names the callers use.
    fun <T> apiCall(block: suspend () -> Response<BaseApiModel<T>>): Flow<ApiResult<BaseApiModel<T>>> = resultFlow(block)

    fun <T> toFlow(block: suspend () -> Response<BaseApiModel<T>>): Flow<ApiResult<BaseApiModel<T>>> = resultFlow(block)

    fun <T> execute(block: suspend () -> Response<BaseApiModel<T>>): Flow<ApiResult<BaseApiModel<T>>> = resultFlow(block)

    /**
     * Collects the flow in the scope, handing every result to onResult; for the Java subclasses,
     * which cannot launch a coroutine themselves. Cancelling the returned job stops the call.
     */
    protected fun <T> launchCollect(scope: CoroutineScope, results: Flow<T>, onResult: (T) -> Unit): Job =
        scope.launch { results.collect { onResult(it) } }
}
