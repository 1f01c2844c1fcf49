/*
 * Runs the splash screen: it sets the locale and fullscreen mode, stores the Android ID, starts a
 * timeout timer and update-check observers, and decides whether to show an inline phone-number
 * login. When login is required and no user or mobile number is stored, the login view stub is
 * inflated and the view model's login results are observed. An SMS Retriever session plus a
 * receiver registered in init hand incoming codes to onSmsCode, which sends them for verification
 * and then re-arms both. navigateNext then routes to the login panel, IntroActivity or
 * MainActivity, passing on notification extras or the deep-link path.
 */
package com.ixvilin.sanjab.feature.splash

import android.app.ActivityOptions
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.WindowManager
import app.login.handlers.DispatchingCallback
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.core.base.BaseActivity
import com.ixvilin.sanjab.feature.intro.IntroActivity
import com.ixvilin.sanjab.feature.main.MainActivity
import com.ixvilin.sanjab.services.RetrieveSmsReceiver
import com.ixvilin.sanjab.view.BaseVerifyKeyboard
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.firebase.messaging.FirebaseMessaging
import config.AppConfig
import kotlinx.android.synthetic.main.activity_splash.*
import kotlinx.android.synthetic.main.include_login_view.*
import kotlinx.coroutines.Dispatchers
import locale.LocaleHelper
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.media.CheckUpdateObserver
import app.media.InitLoginViewStubCoroutine
import app.media.LoadingVisibilityObserver
import app.media.LoginResultObserver
import app.media.MultiTaskHandler
import app.media.ResendCodeTimer
import app.media.SplashClickListener
import app.media.SplashTimeoutTimer
import app.media.SubmitResultObserver
import app.media.VerifySuccessObserver
import app.ui.AppPrefs
import app.ui.SignatureHasher
import app.ui.ViewStubInflater

class SplashActivity : BaseActivity(), BaseVerifyKeyboard.KeyboardClickListener,
    RetrieveSmsReceiver.SmsCodeListener {
    companion object {
        const val DEFAULT_CODE = 0
    }

    val viewModel by viewModel<SplashViewModel>()
    lateinit var resendCodeTimer: ResendCodeTimer
    private val shp by inject<SharedPreferences>()
    private val smsReceiver by lazy { RetrieveSmsReceiver() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The stored "LANGUAGE" value, or "fa" when none is saved, is applied before
        // setContentView, so the layout is inflated after the locale is set.
        LocaleHelper.setLocale(this, AppPrefs.prefs.getString("LANGUAGE", "fa")!!)
        setContentView(R.layout.activity_splash)
        init()
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )

    }

    private fun init() {
        // The login form is only inflated when login is required and no user is stored yet
        if (!AppConfig.LOGIN_IS_OPTIONAL && (AppPrefs.prefs.getString("CURRENT_USER_ID", "") == "" || AppPrefs.prefs.getString("SHP_CURRENT_MOBILE_NUMBER", "") == "")) {
            vsLogin.setLayoutResource(R.layout.include_login_view)
            vsLogin.setOnInflateListener(ViewStubInflater(Dispatchers.Main, InitLoginViewStubCoroutine(this, null)))
            vsLogin.inflate()
            // resendCodeTimer is lateinit and is only assigned on this branch, so it must not be
            // read when a stored user skipped the login form.
            resendCodeTimer = ResendCodeTimer(this)
            viewModel.mobileResult.observe(this, SubmitResultObserver(this))
            viewModel.deviceIdResult.observe(this, VerifySuccessObserver(this))
            viewModel.tokenResult.observe(this, LoginResultObserver(this))
        }
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(DispatchingCallback(1))
        FirebaseMessaging.getInstance().subscribeToTopic("production_sanjab_all_user")
            .addOnCompleteListener(MultiTaskHandler(1))
        val deviceId =
            Settings.Secure.getString(this.contentResolver, Settings.Secure.ANDROID_ID)
        AppPrefs.setDeviceId(deviceId)
        // The update check and loading observers below are attached on every launch, whether or
        // not login is needed.
        SplashTimeoutTimer(this).start()
        viewModel.activationResult.observe(this, CheckUpdateObserver(this))
        viewModel.loading.observe(this, LoadingVisibilityObserver(this))
        retryBtn.setOnClickListener(SplashClickListener(this, 2))
        startSmsRetriever()
        smsReceiver.smsListener = this
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // Passing SmsRetriever.SEND_PERMISSION means only a broadcaster holding that permission
        // can deliver SMS_RETRIEVED_ACTION to this receiver.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    fun navigateNext() {
        // This is the same check as in init, so a user without a stored id or mobile number gets
        // the login panel expanded instead of leaving the splash screen.
        if (!AppConfig.LOGIN_IS_OPTIONAL && (AppPrefs.prefs.getString("CURRENT_USER_ID", "") == "" || AppPrefs.prefs.getString("SHP_CURRENT_MOBILE_NUMBER", "") == "")) {
            expLogin.expand()
            return
        }
        // There are four routes here: intro seen with a notification, intro seen without one,
        // intro not seen with a notification, and intro not seen without one; each ends with
        // finish() so back does not return to the splash.
        if (shp.getBoolean("introShowed", false)) {
            if (intent.getBooleanExtra("KEY_NOTIFICATION_RECEIVED", false)) {
                MainActivity.launchFromNotification(
                    this,
                    intent.getStringExtra("KEY_NOTIFICATION_OUT_PUT"),
                    intent.getStringExtra("KEY_NOTIFICATION_DATA")
                )
                finish()
            } else {
                val openMain: (String) -> Unit = { link ->
                    val mainIntent = Intent(this, MainActivity::class.java)
                    mainIntent.putExtra("KEY_EXTRA_LINK", link)
                    startActivity(mainIntent)
                    finish()
                }
                val uri: Uri? = intent.data
                // Only the path of the launch URI is forwarded; a launch whose data has path
                // "/a/b" passes "/a/b", and a launch with no data passes "".
                val data = uri?.path ?: ""
                openMain(data)
            }
        } else {
            if (intent.getBooleanExtra("KEY_NOTIFICATION_RECEIVED", false)) {
                val notificationData = intent.getStringExtra("KEY_NOTIFICATION_DATA")
                val notificationOutPut = intent.getStringExtra("KEY_NOTIFICATION_OUT_PUT")
                // descriptionIv is shared with IntroActivity under the transition name "robot";
                // toBundle() on the options carries that transition into startActivity.
                val activityOptions: ActivityOptions? = ActivityOptions.makeSceneTransitionAnimation(
                    this,
                    descriptionIv,
                    "robot"
                )
                val introIntent = Intent(this, IntroActivity::class.java)
                introIntent.putExtra("KEY_NOTIFICATION_RECEIVED", true)
                introIntent.putExtra("KEY_NOTIFICATION_DATA", notificationData)
                introIntent.putExtra("KEY_NOTIFICATION_OUT_PUT", notificationOutPut)
                startActivity(introIntent, activityOptions?.toBundle())
                finish()
            } else {
                val openIntro: (String) -> Unit = { link ->
                    val activityOptions: ActivityOptions? = ActivityOptions.makeSceneTransitionAnimation(
                        this,
                        descriptionIv,
                        "robot"
                    )
                    val introIntent = Intent(this, IntroActivity::class.java)
                    introIntent.putExtra("KEY_EXTRA_LINK", link)
                    startActivity(introIntent, activityOptions?.toBundle())
                    finish()
                }
                val uri: Uri? = intent.data
                val data = uri?.path ?: ""
                openIntro(data)
            }
        }
    }

    fun startSmsRetriever() {
        val appSignature = SignatureHasher(this).getSignatureHashes().first()
        val client = SmsRetriever.getClient(this)
        // A retriever session waits for a single matching SMS for up to five minutes, which is why
        // onSmsCode starts a new one after each code.
        val task = client.startSmsRetriever()
        task.addOnSuccessListener {
            // nothing to do once the retriever has started
        }
        task.addOnFailureListener(MultiTaskHandler(0))
    }

    /**
     * The code is shown in verifyInput and sent together with viewModel.currentMobile, the stored
     * device id and FCM token, and the SDK level as text (for example "33"). The "!!" is safe here
     * because getString is given a non-null default.
     */
    override fun onSmsCode(code: String) {
        verifyInput.setText(code)
        viewModel.verifyActivation(
            viewModel.currentMobile,
            code,
            AppPrefs.prefs.getString("DEVICE_ID", "")!!,
            Build.VERSION.SDK_INT.toString(),
            AppPrefs.prefs.getString("FCM_TOKEN", "")!!
        )
        try {
            // unregisterReceiver throws if the receiver is not registered; the empty catch lets
            // the method go on and re-register in either case.
            unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
        }
        startSmsRetriever()
        smsReceiver.smsListener = this
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    override fun onKeyPressed(key: String) {
        verifyInput.fillFirstEmpty(key)
    }

    override fun onEnableChanged(enabled: Boolean) {
        // When enabled is true every digit is cleared; when it is false only the last digit is
        // removed.
        if (enabled) verifyInput.clearAll()
        else verifyInput.clearLastDigit()
    }

    override fun onClearPressed() {
        verifyInput.clearAll()
        verifyInput.clearFocus()
        // Clearing resets mlLogin's progress to 0 along with emptying and unfocusing the input.
        mlLogin.setProgress(0.0f)
    }

    override fun onDestroy() {
        super.onDestroy()
        try{
            // The receiver registered in init or onSmsCode is released here; an exception from a
            // receiver that is not registered is ignored.
            unregisterReceiver(smsReceiver)
        }catch (e: Exception){

        }
    }
}
