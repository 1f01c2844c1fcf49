/*
 * Runs phone-number login with an SMS code. Click handlers and LiveData observers set up in init
 * pass the view model's responses to handler objects. An SMS Retriever session and a broadcast
 * receiver feed an arriving code straight into login, and digits can also be typed on the
 * on-screen keyboard into verifyInput. The receiver is registered in init and unregistered both
 * when a code arrives and in onDestroy. init reads views from the layout, so it must run after
 * setContentView.
 */
package com.ixvilin.sanjab.feature.login

import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.navigation.CallbackDispatcher
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.core.base.BaseActivity
import com.ixvilin.sanjab.services.RetrieveSmsReceiver
import com.ixvilin.sanjab.view.BaseVerifyKeyboard
import com.google.android.gms.auth.api.phone.SmsRetriever
import handlers.BackClickHandler
import app.login.handlers.DispatchingCallback
import handlers.LoginClickHandler
import app.login.handlers.MobileSubmitResponseHandler
import app.login.handlers.ResendCodeTimer
import app.login.handlers.UserIdSaveHandler
import app.login.handlers.VerifyCodeResponseHandler
import app.login.handlers.VerifyCodeSubmitAction
import kotlinx.android.synthetic.main.activity_login.*
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.AppPrefs
import app.ui.SignatureHasher

class LoginActivity : BaseActivity(), BaseVerifyKeyboard.KeyboardClickListener,
    RetrieveSmsReceiver.SmsCodeListener {
    val viewModel: LoginViewModel by viewModel()
    private val smsReceiver by lazy { RetrieveSmsReceiver() }
    lateinit var countDownTimer: ResendCodeTimer

    private fun init() {
        toolbarView.onBackButtonClickListener = BackClickHandler(this, 1)
        btnSubmitMobile.setOnClickListener(LoginClickHandler(this, 0))
        verifyKeyboard.onKeyboardClickListener = this
        verifyInput.addCompletionListener(VerifyCodeSubmitAction(this))
        tvTime.setOnClickListener(BackClickHandler(this, 0))
        tvPrivacyPolicy.setOnClickListener(LoginClickHandler(this, 1))
        countDownTimer = ResendCodeTimer(this)
        // Each response LiveData is wrapped in a CallbackDispatcher with its own number and a
        // handler that receives this activity.
        viewModel.mobileResult.observe(this, CallbackDispatcher(9, MobileSubmitResponseHandler(this)))
        viewModel.deviceInfoResult.observe(this, CallbackDispatcher(8, UserIdSaveHandler(this)))
        viewModel.loginResult.observe(
            this,
            CallbackDispatcher(5, VerifyCodeResponseHandler(this))
        )
        requestSmsRetriever()

        smsReceiver.smsListener = this
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        // The retriever session is started before the receiver is registered, and the receiver
        // only accepts broadcasts from senders holding SmsRetriever.SEND_PERMISSION.
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    private fun requestSmsRetriever() {
        SignatureHasher(this).getSignatureHashes().joinToString(", ")
        val client = SmsRetriever.getClient(this)
        val task = client.startSmsRetriever()
        // Success needs no action, so an empty lambda is dispatched; failures go to a
        // DispatchingCallback.
        task.addOnSuccessListener(CallbackDispatcher(6) { _: Any? -> })
        task.addOnFailureListener(DispatchingCallback(0))
    }

    override fun onKeyPressed(key: String) {
        verifyInput.fillFirstEmpty(key)
    }

    /**
     * Sends the retrieved code as the activation code, with viewModel.mobileNumber as the id. A
     * device id or FCM token missing from preferences is sent as an empty string.
     */
    override fun onSmsCode(code: String) {
        verifyInput.setText(code)
        val deviceId = AppPrefs.prefs.getString("DEVICE_ID", "")!!
        val osVersion = Build.VERSION.SDK_INT.toString()
        val fcmToken = AppPrefs.prefs.getString("FCM_TOKEN", "")!!
        viewModel.login(viewModel.mobileNumber, code, deviceId, osVersion, fcmToken)
        // The receiver is unregistered, a new retriever session is started and the receiver is
        // registered again. This lets a later SMS, such as one after a resend, be caught without
        // registering twice. unregisterReceiver throws if the receiver is not registered, and the
        // catch absorbs that.
        try {
            unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            // the receiver was not registered
        }
        requestSmsRetriever()
        smsReceiver.smsListener = this
        val intentFilter = IntentFilter()
        intentFilter.addAction(SmsRetriever.SMS_RETRIEVED_ACTION)
        registerReceiver(smsReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null)
    }

    /**
     * true clears the whole input, while false removes only the last digit.
     */
    override fun onEnableChanged(enabled: Boolean) {
        if (enabled)
            verifyInput.clearAll()
        else
            verifyInput.clearLastDigit()
    }

    override fun onClearPressed() {
        verifyInput.clearAll()
        verifyInput.clearFocus()
        mlLogin.setProgress(0f)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)
        init()
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            unregisterReceiver(smsReceiver)
        } catch (e: Exception) {
            // the receiver was not registered
        }
    }

    companion object {
        /**
         * Opens a plain login screen, with no link or notification extras passed along.
         */
        fun start(context: FragmentActivity) {
            context.startActivity(Intent(context, LoginActivity::class.java))
        }
    }
}
