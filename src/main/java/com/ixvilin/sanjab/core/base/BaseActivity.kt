package com.ixvilin.sanjab.core.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.base.StatusHost

/**
 * Base of the app's activities. The screens' helper classes reach the activity's views through
 * findCachedView and show their messages through it.
 */
open class BaseActivity : AppCompatActivity(), StatusHost {

    // The loading and error views of StatusHost go over the activity's content.
    override val rootView: ViewGroup?
        get() = findViewById(android.R.id.content)
    override val hostContext: Context?
        get() = this

    override fun showErrorView(show: Boolean, textError: String, showRetry: Boolean, iconRes: Int?,
                               retryText: String?, onRetry: (() -> Unit)?) =
        super.showErrorView(show, textError, iconRes, retryText, onRetry)

    /** The form the comment list calls: an error text and a retry action. */
    fun showErrorView(show: Boolean, textError: String, retryAction: Function0<*>) =
        showErrorView(show, textError, true, null, null) { retryAction.invoke() }

    fun hideKeyboard() = app.ui.hideKeyboard(this)

    fun findCachedView(id: Int): View? = findViewById(id)

    /**
     * type 0 is an error; every message is shown as a toast.
     */
    fun showMessage(type: Int, message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    /** Leaves this screen for the main screen. */
    fun proceedToMain() {
        startActivity(android.content.Intent(this, com.ixvilin.sanjab.feature.main.MainActivity::class.java))
        finish()
    }

    /** Forgets the logged-in user (id and mobile number) and starts over from the splash screen. */
    fun logOut() {
        app.ui.AppPrefs.putString("CURRENT_USER_ID", "")
        app.ui.AppPrefs.putString("SHP_CURRENT_MOBILE_NUMBER", "")
        startActivity(android.content.Intent(this, com.ixvilin.sanjab.feature.splash.SplashActivity::class.java)
            .addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }
}
