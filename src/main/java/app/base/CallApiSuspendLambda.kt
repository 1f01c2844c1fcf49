/*
 * Emits Loading first, then whatever result dataSource.getResult produces for the given Retrofit
 * call, into this flow.
 */
package app.base

import kotlinx.coroutines.flow.FlowCollector
import retrofit2.Response

suspend fun <T> FlowCollector<ApiResult<BaseApiModel<T>>>.callApi(
    dataSource: BaseApiDataSource,
    block: suspend () -> Response<BaseApiModel<T>>
) {
    emit(ApiResult.Loading.instance as ApiResult<BaseApiModel<T>>)
    emit(dataSource.getResult(block))
}
