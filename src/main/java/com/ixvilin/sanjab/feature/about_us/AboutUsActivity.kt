/*
 * Shows the about screen: the toolbar's back button finishes the activity, and the version text is
 * the version label followed by a version number written here as a literal.
 */
package com.ixvilin.sanjab.feature.about_us

import android.os.Bundle
import android.widget.TextView
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.core.base.BaseActivity
import com.ixvilin.sanjab.view.SanjabToolbar

class AboutUsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)

        initToolbar()

        findViewById<TextView>(R.id.versionNameTv).text =
            getString(R.string.version) + "  1.2.1"
    }

    private fun initToolbar() {
        findViewById<SanjabToolbar>(R.id.toolbarView)
            .setOnBackButtonClickListener {
                finish()
            }
    }

    companion object
}
