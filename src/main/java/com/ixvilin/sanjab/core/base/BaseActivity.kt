package com.ixvilin.sanjab.core.base

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

/**
 * Base of the app's activities. The screens' helper classes reach the activity's views through
 * the finders below (one lookup, several names) and show their messages through it.
 */
open class BaseActivity : AppCompatActivity() {

    fun findViewCached(id: Int): View? = findViewById(id)
    fun findCachedViewById(id: Int): View? = findViewById(id)
    fun findCachedView(id: Int): View? = findViewById(id)
    fun findViewCompat(id: Int): View? = findViewById(id)
    fun findView(id: Int): View? = findViewById(id)

    /**
     * type 0 is an error; every message is shown as a toast.
     */
    fun showMessage(type: Int, message: String) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    fun showErrorToast(type: Int, message: String) = showMessage(type, message)
}
