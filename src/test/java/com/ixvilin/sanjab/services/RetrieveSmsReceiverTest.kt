/*
 * Checks that RetrieveSmsReceiver gives its listener a code from an SMS Retriever broadcast on
 * success and nothing on timeout. Each test goes through receive, which collects what the listener
 * gets from one delivered broadcast.
 */
package com.ixvilin.sanjab.services

import android.app.Application
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrieveSmsReceiverTest {

    private fun receive(statusCode: Int, message: String): List<String> {
        val codes = mutableListOf<String>()
        val receiver = RetrieveSmsReceiver()
        receiver.smsListener = object : RetrieveSmsReceiver.SmsCodeListener {
            override fun onSmsCode(code: String) {
                codes += code
            }
        }
        val intent = Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(statusCode))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, message)
        // Calling onReceive directly runs it synchronously, so codes is complete when it is
        // returned.
        receiver.onReceive(RuntimeEnvironment.getApplication(), intent)
        return codes
    }

    @Test
    fun successHandsTheCodeAfterTheColonToTheListener() {
        // From "Code: 12345 x" only "12345" is expected, without the trailing " x".
        assertEquals(listOf("12345"), receive(CommonStatusCodes.SUCCESS, "Code: 12345 x"))
    }

    @Test
    fun timeoutHandsNothing() {
        // A TIMEOUT status must leave the listener uncalled, even though the message holds a code.
        assertEquals(emptyList<String>(), receive(CommonStatusCodes.TIMEOUT, "Code: 12345 x"))
    }
}
