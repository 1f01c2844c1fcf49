package com.ixvilin.sanjab.feature.login

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.Phone
import com.ixvilin.sanjab.R
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status
import com.ixvilin.sanjab.data.database.RoomAppDatabase
import com.ixvilin.sanjab.view.BaseVerifyInput
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Logs in on the given screen: the number, then the code the server "sent", typed on the app's keypad. */
fun Phone.logIn(cell: String, server: com.ixvilin.sanjab.server.ApiServer, wrongFirst: Boolean = false) {
    val screen = current!!
    screen.findViewById<EditText>(R.id.etMobile).setText(cell)
    screen.findViewById<View>(R.id.btnSubmitMobile).performClick()
    assertTrue(runUntil(10_000) { server.lastCode(cell) != null && screen.findViewById<View>(R.id.verifyKeyboard).isShown })
    val code = server.lastCode(cell)
    if (wrongFirst) {
        code.map { ((it - '0' + 1) % 10).toString() }.forEach { tap(screen.findViewById(R.id.verifyKeyboard), it) }
        assertTrue(runUntil(10_000) { ShadowToast.getLatestToast() != null })
        // the keypad works again: a long press on the clear key empties the boxes for another try
        screen.findViewById<View>(R.id.btnClear).performLongClick()
    }
    code.map { it.toString() }.forEach { tap(screen.findViewById(R.id.verifyKeyboard), it) }
}

/** SMS-code login in LoginActivity. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun aWrongCodeIsRefusedThenTheRightOneLogsInAndSavesTheUser() {
        val phone = Phone().open(LoginActivity::class.java)
        val login = phone.current!!
        phone.logIn("09121234567", app.server, wrongFirst = true)
        assertTrue(phone.runUntil(10_000) { login.isFinishing })
        val prefs = RuntimeEnvironment.getApplication().getSharedPreferences("APP_SETTING", Context.MODE_PRIVATE)
        assertTrue(prefs.getString("CURRENT_USER_ID", "")!!.isNotEmpty())
        assertEquals("09121234567", prefs.getString("SHP_CURRENT_MOBILE_NUMBER", ""))
        assertTrue(GlobalContext.get().get<RoomAppDatabase>().getDao().get() != null)
    }
}

/**
 * A number that is not 11 digits from 09 is refused and nothing is sent; a code broadcast by another
 * app (without the SMS retriever's permission) is not taken; the privacy policy opens.
 */
@RunWith(RobolectricTestRunner::class)
class LoginRefusedNumberTest {
    @get:Rule
    val app = AppRule()

    @Test
    fun aWrongNumberIsRefused() {
        val phone = Phone().open(LoginActivity::class.java)
        val login = phone.current!!
        login.findViewById<EditText>(R.id.etMobile).setText("9121234567")
        login.findViewById<View>(R.id.btnSubmitMobile).performClick()
        phone.run(1000)
        assertEquals(login.getString(R.string.mobile_number_is_wrong), ShadowToast.getTextOfLatestToast())
        assertNull(app.server.lastCode("9121234567"))
        // another app's broadcast of the SMS retriever's action carries no code into the boxes
        login.sendBroadcast(Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
            .putExtra(SmsRetriever.EXTRA_STATUS, Status(CommonStatusCodes.SUCCESS))
            .putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Code: 54321 is your activation code"))
        phone.run(200)
        assertEquals("", login.findViewById<BaseVerifyInput>(R.id.verifyInput).getText())
        // the privacy-policy link opens its dialog
        login.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        phone.run(200)
        assertTrue((login as FragmentActivity).supportFragmentManager.findFragmentByTag("PRIVACY_DIALOG") != null)
    }
}
