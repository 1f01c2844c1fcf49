package interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Turns the `X-Cache: <seconds>` header that every API method declares into the response's cache
 * lifetime: the header is kept off the wire, and the reply comes back with
 * `Cache-Control: max-age=<seconds>`, which the OkHttp cache then obeys (0: never served from
 * the cache). A request without X-Cache passes through unchanged.
 */
class NetworkInterceptor : Interceptor {
    private val cacheHeader: String = "X-Cache"
    private val cacheControlHeader: String = "Cache-Control"

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val seconds = request.header(cacheHeader) ?: return chain.proceed(request)
        val response = chain.proceed(request.newBuilder().removeHeader(cacheHeader).build())
        val maxAge = seconds.trim().toIntOrNull() ?: return response
        return response.newBuilder()
            .header(cacheControlHeader, "max-age=$maxAge")
            .build()
    }
}
