package network.cache

import android.content.Context
import android.net.ConnectivityManager
import android.util.Log
import java.util.concurrent.TimeUnit
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.java.KoinJavaComponent

/**
 * Rewrites requests to accept stale cached responses while offline
 * */
class OfflineCacheInterceptor : Interceptor {
    private val pragmaHeader: String = "Pragma"
    private val cacheControlHeader: String = "Cache-Control"

    override fun intercept(chain: Interceptor.Chain): Response {
        Log.d("TAG", "offline interceptor: called.")
        var request = chain.request()
        // isConnected is false when there is no active network or the active one is not connected.
        if (!isConnected()) {
            // replace the cache headers with a 30 day max-stale policy
            val cacheControl = CacheControl.Builder()
                .maxStale(30, TimeUnit.DAYS)
                .build()
            request = request.newBuilder()
                .removeHeader(pragmaHeader)
                .removeHeader(cacheControlHeader)
                .apply {
                    // maxStale(30 days) renders as "max-stale=2592000" (30 × 86400 seconds), which
                    // is not empty, so the header is set.
                    if (cacheControl.toString().isEmpty())
                        removeHeader(cacheControlHeader)
                    else
                        header(cacheControlHeader, cacheControl.toString())
                }
                .build()
        }
        // Continues the chain with either the original or the rewritten request.
        return chain.proceed(request)
    }

    // check network connection
    private fun isConnected() = KoinJavaComponent.inject<Context>(Context::class.java).value
        .getSystemService(Context.CONNECTIVITY_SERVICE)
        .let { it as ConnectivityManager }
        .activeNetworkInfo
        .run { this != null && isConnected }
}
