/*
 * Gives a screen host default ways to show status on its rootView: a loading overlay, an error
 * panel with an optional retry button, a custom snackbar, and toasts for API errors delivered
 * through EventBus on the main thread. Each view helper returns early when rootView or hostContext
 * is null. Before inflating a new overlay, each one looks up the existing one by id, so repeated
 * calls reuse a single overlay. The default showErrorView fills in the panel's content only when
 * it first inflates it; later calls only change its visibility.
 */
package app.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixvilin.sanjab.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.ui.hide
import app.ui.showToast

/**
 * Implementers supply rootView and hostContext; the loading, error and snackbar views are all
 * attached to rootView.
 */
interface StatusHost {
    /**
     * Abstract overload that adds a showRetry flag; each implementer supplies its body, unlike the
     * default overload further down.
     */
    fun showErrorView(show: Boolean, textError: String = "", showRetry: Boolean = true,
                      @DrawableRes iconRes: Int? = null,
                      @StringRes retryText: String? = null, onRetry: (() -> Unit)? = null)

    val rootView: ViewGroup?
    val hostContext: Context?

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun showError(exception: ApiException) {
        // Without a context nothing is shown, so errors posted while the host has none are
        // dropped.
        if (hostContext == null)
            return
        // INTERNET and SIMPLE behave the same: they toast the exception message, or the
        // server_error string when the message is null; every other type shows nothing.
        when (exception.type) {
            ApiException.ErrorType.INTERNET -> {
                hostContext?.let {
                    val msg = exception.message ?: it.getString(R.string.server_error)
                    msg.showToast()
                }
            }

            ApiException.ErrorType.SIMPLE -> {
                hostContext?.let {
                    val msg = exception.message ?: it.getString(R.string.server_error)
                    msg.showToast()
                }
            }
            else -> {}
        }
    }

    fun setLoading(show: Boolean, transparent: Boolean) {
        val rootView = rootView ?: return
        val loadingView = rootView.findViewById<View>(R.id.loadingView)
        val context = hostContext ?: return
        // A view is added only when none exists and show is true, so calling setLoading(true, …)
        // twice leaves one loading view, because the second call finds R.id.loadingView.
        if (loadingView == null && show) {
            val newLoadingView =
                LayoutInflater.from(context).inflate(R.layout.view_loading, rootView, false)
            // The transparent flag swaps the inflated background for the transparent colour so the
            // content underneath stays visible.
            if (transparent)
                newLoadingView.setBackgroundColor(context.resources.getColor(R.color.transparent))
            rootView.addView(newLoadingView)
        } else if (loadingView != null && !show) {
            // Removing the view from its parent lets the next show=true call inflate a fresh one.
            loadingView.hide()
            (loadingView.parent as ViewGroup).removeView(loadingView)
        }
    }

    @Suppress("ComplexCondition")
    fun showErrorView(show: Boolean, textError: String, @DrawableRes iconRes: Int?,
                      @StringRes retryText: String? = null, onRetry: (() -> Unit)? = null) {
        val rootView = rootView ?: return
        var errorView = rootView.findViewById<View>(R.id.errorView)
        val context = hostContext ?: return
        // Text, icon, label and click handler are set only here, so a later call that finds an
        // existing panel only toggles its visibility and leaves the earlier text in place.
        if (errorView == null && show) {

            errorView = LayoutInflater.from(context)
                .inflate(R.layout.view_error, rootView, false)
            rootView.addView(errorView)
            val layout: LinearLayout = errorView.findViewById(R.id.layout)
            val errorIv: ImageView = errorView.findViewById(R.id.errorIv)
            val errorTv: TextView = errorView.findViewById(R.id.errorTv)
            val retryBtn: MaterialButton = errorView.findViewById(R.id.retryBtn)


            retryText?.let {
                retryBtn.text = retryText
            }
            errorView?.visibility = if (show) View.VISIBLE else View.GONE
            errorTv.text = textError
            // The retry button appears only when onRetry is given; retryText replaces its label
            // only when it is non-null.
            retryBtn.visibility = if (onRetry != null) View.VISIBLE else View.GONE
            // Clicking hides the panel before running the callback, but the panel stays attached,
            // so showErrorView(true, …) can make it visible again.
            retryBtn.setOnClickListener {
                errorView.hide()
                onRetry?.invoke()
            }
            // With no icon the image view is removed from the layout rather than left empty.
            if (iconRes == null) {
                errorIv.visibility = View.GONE
            } else {
                errorIv.setImageResource(iconRes)
            }
        }
        // Runs for both new and existing panels; show=false with no panel present does nothing
        // because errorView is null.
        errorView?.visibility = if (show) View.VISIBLE else View.GONE

    }

    @Suppress("LongMethod")
    fun showSnackbar(message: String) {
        val rootView = rootView ?: return
        // Inflated without a parent because it is added below into the snackbar's own layout at
        // index 0.
        val customView = LayoutInflater.from(hostContext).inflate(R.layout.view_snackbar, null)
        val imageView: ImageView = customView.findViewById(R.id.ivStatus)
        imageView.setImageResource(R.drawable.ic_logo_binbin)

        val textView: TextView = customView.findViewById(R.id.tvMessage)

        textView.text = message
        // the custom view is placed over the default snackbar content on a transparent background
        val snackbar = Snackbar.make(rootView, "", Snackbar.LENGTH_SHORT).apply {
            val layout = this.view as Snackbar.SnackbarLayout
            layout.setBackgroundColor(
                hostContext!!.resources.getColor(R.color.transparent)
            )
            layout.setPadding(0, 0, 0, 0)
            layout.addView(customView, 0)
        }
        snackbar.show()
    }
}

/**
 * showErrorView as the Java helpers call it (the Kotlin default-argument form): mask tells which
 * of the arguments were left out. Each caller passes the ones it means, so the mask is not read.
 */
fun showErrorState(host: StatusHost, show: Boolean, textError: String, @DrawableRes iconRes: Int?,
                   retryText: String?, onRetry: (() -> Unit)?, mask: Int) =
    host.showErrorView(show, textError, iconRes, retryText, onRetry)
