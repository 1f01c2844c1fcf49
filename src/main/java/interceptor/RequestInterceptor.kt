package interceptor

import android.content.SharedPreferences
import okhttp3.Interceptor
import okhttp3.Response
import org.koin.java.KoinJavaComponent

/**
 * Tells the server who is calling: every request of a logged-in user carries the header
 * `UserId: <CURRENT_USER_ID>`. With no stored user id the request goes out unchanged.
 */
class RequestInterceptor : Interceptor {
    // The Koin single of SharedPreferences is the "APP_SETTING" file, where login stores the id.
    private val prefs: SharedPreferences by KoinJavaComponent.inject(SharedPreferences::class.java)

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read on every call, so logging in or out takes effect on the next request.
        val userId = prefs.getString("CURRENT_USER_ID", "") ?: ""
        if (userId.isEmpty()) {
            return chain.proceed(request)
        }
        return chain.proceed(request.newBuilder().header("UserId", userId).build())
    }
}
