package com.ixvilin.sanjab.feature.intro

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.WindowManager
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.core.base.BaseActivity
import com.ixvilin.sanjab.data.model.HelpSlider
import com.ixvilin.sanjab.feature.login.LoginActivity
import com.ixvilin.sanjab.feature.main.MainActivity
import app.ui.AppPrefs
import config.AppConfig
import intro.HelpPageAdapter
import kotlinx.android.synthetic.main.activity_intro.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Only one "introShowed" flag (the one Splash reads) is written here, and only after the last slide has been passed.
 */
class IntroActivity : BaseActivity() {
    private val viewModel: IntroViewModel by viewModel()
    private lateinit var onboardingAdapter: HelpPageAdapter
    private var editor: SharedPreferences.Editor

    init {
        val shp: SharedPreferences by inject()
        editor = shp.edit()
    }

    private fun init() {
        viewModel.helpSliders.observe(this, ::onSlidesLoaded)
        nextBtn.setOnClickListener { nextBtnClick() }
    }

    private fun nextBtnClick() {
        // slideCount stays 0 until the slides load, so a press before then goes straight to the
        // else branch.
        if (sliderViewPager.currentItem + 1 < viewModel.slideCount) {
            sliderViewPager.currentItem = sliderViewPager.currentItem + 1
        } else {
            // save
            editor.putBoolean("introShowed", true).apply()

            // Same test as Splash's: a user already logged in goes on to the main screen with the
            // link or notification that Splash handed over.
            if (!AppConfig.LOGIN_IS_OPTIONAL && !AppPrefs.isLoggedIn)
                LoginActivity.start(this)
            else if (intent.getBooleanExtra("KEY_NOTIFICATION_RECEIVED", false))
                MainActivity.launchFromNotification(this, intent.getStringExtra("KEY_NOTIFICATION_OUT_PUT"), intent.getStringExtra("KEY_NOTIFICATION_DATA"))
            else
                startActivity(Intent(this, MainActivity::class.java).putExtra("KEY_EXTRA_LINK", intent.getStringExtra("KEY_EXTRA_LINK")))
            // Finishing removes the intro from the back stack, so Back on the next screen does
            // not return to it.
            finish()
        }
    }

    private fun onSlidesLoaded(slides: List<HelpSlider>) {
        onboardingAdapter =
            HelpPageAdapter(slides, this)

        with(sliderViewPager) {
            // Keeps one neighbouring page on each side created next to the visible one.
            offscreenPageLimit = 1
            adapter = onboardingAdapter
        }
    }

    override fun onBackPressed() {
        // On the first slide, Back closes this activity and every activity below it in the task.
        if (sliderViewPager.currentItem == 0) finishAffinity()
        else sliderViewPager.currentItem -= 1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        setContentView(R.layout.activity_intro)
        init()
    }

    companion object
}
