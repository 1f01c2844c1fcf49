/*
 * Contact screen that wires four buttons to outside channels through ViewUtil: two open fixed Util
 * URLs, one starts an email intent and one starts a dial intent, while the toolbar's back button
 * finishes the activity.
 */
package com.ixvilin.sanjab.feature.contact_us

import android.os.Bundle
import android.view.View
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.core.base.BaseActivity
import kotlinx.android.synthetic.main.activity_contact_us.*
import util.Util
import util.ViewUtil

class ContactUsActivity : BaseActivity() {
    private fun init() {
        telegramBtn.setOnClickListener { ViewUtil.openUrl(this, Util.TELEGRAM_URL) }
        instaBtn.setOnClickListener { ViewUtil.openUrl(this, Util.INSTAGRAM_URL) }
        mailBtn.setOnClickListener { ViewUtil.startEmailSendIntent(this) }
        phoneBtn.setOnClickListener { ViewUtil.startDialIntent(this) }
        toolbarView.onBackButtonClickListener = View.OnClickListener { finish() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contact_us)
        // init runs after setContentView because the synthetic view references need the inflated
        // layout.
        init()
    }

    companion object
}
