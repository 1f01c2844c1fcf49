package util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import app.ui.observeOnMain
import app.ui.osToast
import io.reactivex.Single

/**
 * Screen helpers under the names the contact, profile and comment screens call: links and the
 * mail and dial apps, short notices, and the Rx threading of a request (app.ui's observeOnMain).
 */
object ViewUtil {

    @JvmStatic
    fun openUrl(context: Context, url: String) = app.ui.openUrl(context, url)

    /** Opens a mail app with the support address filled in. */
    @JvmStatic
    fun startEmailSendIntent(context: Context) {
        start(context, Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + Util.SUPPORT_EMAIL)))
    }

    /** Opens the dialer with the support number filled in. */
    @JvmStatic
    fun startDialIntent(context: Context) {
        start(context, Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + Util.SUPPORT_PHONE)))
    }

    @JvmStatic
    fun notifyError(message: String) = osToast(message)

    @JvmStatic
    fun notifySuccess(message: String) = osToast(message)

    /** The request runs on the io scheduler and answers on the main thread. */
    @JvmStatic
    fun <T> applySchedulers(single: Single<T>): Single<T> = single.observeOnMain()

    private fun start(context: Context, intent: Intent) {
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            osToast(e.message ?: "")
        }
    }
}
