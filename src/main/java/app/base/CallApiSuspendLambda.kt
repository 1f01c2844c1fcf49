package app.base

import kotlinx.coroutines.flow.FlowCollector
import qh.z

suspend fun <T> FlowCollector<ApiResult<T>>.callApi(
    dataSource: BaseApiDataSource,
    block: suspend () -> z<BaseApiModel<T>>
) {
    // Loading is always emitted before the single result, so collectors can show progress first.
    emit(ApiResult.Loading)
    emit(dataSource.getResult(block))
}
