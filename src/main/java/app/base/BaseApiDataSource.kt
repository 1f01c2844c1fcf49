package app.base

import app.ui.ApiResponses
import java.io.IOException
import kotlinx.coroutines.CancellationException
import org.json.JSONObject
import retrofit2.Response

/**
 * Runs one suspend API call and turns its outcome into an ApiResult. Success carries the whole
 * envelope (BaseApiModel), so collectors read `data.extra` themselves.
 */
open class BaseApiDataSource {

    /**
     * - HTTP 2xx whose messages pass ApiResponses.isSuccessful: Success(envelope).
     * - HTTP 2xx whose messages do not: Error(SIMPLE) with the first message's description.
     * - Any other status: Error with the error body's "message", read as BaseErrorObserver reads
     *   it; 401 gives AUTH, every other status SIMPLE, and an unreadable body a null message.
     * - The call throws: Error(INTERNET) for an I/O failure, Error(SIMPLE) otherwise, with a null
     *   message. Cancellation is passed on, not turned into a result.
     */
    open suspend fun <T> getResult(block: suspend () -> Response<BaseApiModel<T>>): ApiResult<BaseApiModel<T>> {
        val response = try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: IOException) {
            return error(ApiException(ApiException.ErrorType.INTERNET, 0, null, 0))
        } catch (e: Exception) {
            return error(ApiException(ApiException.ErrorType.SIMPLE, 0, null, 0))
        }
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            return error(errorBodyException(response))
        }
        val messages: List<ApiMessage>? = body.messages
        if (messages != null && ApiResponses.ApiResponseChecker.isSuccessful(messages)) {
            return ApiResult.Success(body, false)
        }
        return error(ApiException(ApiException.ErrorType.SIMPLE, response.code(), messages?.firstOrNull()?.description, 0))
    }

    private fun errorBodyException(response: Response<*>): ApiException {
        val type = if (response.code() == 401) ApiException.ErrorType.AUTH else ApiException.ErrorType.SIMPLE
        // The error body must be a JSON object with a string "message"; anything else leaves the
        // message null, and the screens fall back to their own text.
        val message = try {
            JSONObject(response.errorBody()!!.string()).getString("message")
        } catch (e: Exception) {
            null
        }
        return ApiException(type, response.code(), message, 0)
    }

    private fun <T> error(exception: ApiException): ApiResult<T> = ApiResult.Error(exception)
}
