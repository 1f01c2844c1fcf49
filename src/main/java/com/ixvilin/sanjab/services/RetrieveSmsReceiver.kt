/*
 * Receives the SMS Retriever broadcast, pulls a verification code out of the message text and
 * passes it to the SmsCodeListener that has been set. Timeouts and any exception thrown while
 * parsing are only logged.
 */
package com.ixvilin.sanjab.services

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.util.Log

import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class RetrieveSmsReceiver : BroadcastReceiver() {
    /**
     * Must be set before the broadcast arrives; while it is null, the parsed code is dropped.
     */
    var smsListener: SmsCodeListener? = null

    override fun onReceive(context: Context, intent: Intent) {
        if (SmsRetriever.SMS_RETRIEVED_ACTION == intent.action) {
            try {
                val extras = intent.extras!!
                val status = extras[SmsRetriever.EXTRA_STATUS] as Status
                when (status.statusCode) {
                    CommonStatusCodes.SUCCESS -> {
                        // Get SMS message contents
                        var message = extras[SmsRetriever.EXTRA_SMS_MESSAGE] as String
                        // Keeps only the text after the first colon, if there is one. Example:
                        // "Code: 1234567 rest" becomes " 1234567 rest".
                        message = if (message.indexOf(":") == -1) message else message.substring(
                            message.indexOf(":") + 1,
                            message.length
                        )
                        // Takes seven characters, counting the leading space, so the example gives
                        // " 123456", which becomes "123456" after trimming. A remainder shorter
                        // than seven characters throws and ends in the catch, and the listener is
                        // not called.
                        val code = message.substring(0, 7)
                        smsListener?.onSmsCode(
                             code.trim())
                        Log.d("RetrieveSmsReceiver", "SMS code received")
                    }
                    CommonStatusCodes.TIMEOUT -> {
                        Log.d("RetrieveSmsReceiver", "TIMEOUT")
                    }
                }
            } catch (e: Exception) {
                Log.d("RetrieveSmsReceiver", "onReceive: $e")
            }
        }
    }

    interface SmsCodeListener {
        fun onSmsCode(code: String)
    }
}
