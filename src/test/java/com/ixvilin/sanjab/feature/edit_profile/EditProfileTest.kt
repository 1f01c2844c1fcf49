/*
 * Completes a profile on the server with a Gregorian birth date and inserts a local user, then
 * opens the edit screen. It checks the form shows the name, the date converted to the Jalali
 * calendar, the gender box and the phone number. It then refuses an empty name, sets a new date,
 * gender and name through the picker dialogs and saves. Both the server profile and the Room row
 * must hold the new values.
 */
package com.ixvilin.sanjab.feature.edit_profile

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import app.model.UserModel
import app.picker.TextPickerDialog
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.database.RoomAppDatabase
import com.ixvilin.sanjab.feature.movie_details.call
import com.ixvilin.sanjab.feature.movie_details.logIn
import com.ixvilin.sanjab.feature.movie_details.runUntil
import com.ixvilin.sanjab.feature.user_account.serverProfile
import com.ixvilin.sanjab.view.textpicker.BaseTextPicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Edit profile: the form from user/GetProfile (Jalali birthday), the pickers, and saving with Account/CompleteProfile. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @get:Rule
    val app = AppRule()

    private val dao get() = KoinJavaComponent.get<RoomAppDatabase>(RoomAppDatabase::class.java).getDao()

    private fun profile(user: String) = serverProfile(app.server, user)

    /** Picks the item at the 1-based position in the picker the button opens. */
    private fun pick(activity: EditProfileActivity, button: Int, position: Int) {
        activity.findViewById<View>(button).performClick()
        activity.supportFragmentManager.executePendingTransactions()
        // Every picker dialog is shown under the same tag, so only one can be open at a time.
        val dialog = activity.supportFragmentManager.findFragmentByTag("TAG") as TextPickerDialog
        // Setting value selects the 1-based position directly, without scrolling the picker.
        dialog.requireView().findViewById<BaseTextPicker>(R.id.textPicker).value = position
        dialog.requireView().findViewById<View>(R.id.pickerSubmitBtn).performClick()
        activity.supportFragmentManager.executePendingTransactions()
    }

    @Test
    fun formShowsTheProfileAndSavesTheChangesWithTheDateConverted() {
        val user = logIn(app.server)
        // The profile starts as Sara, gender 1, born 2001-12-31.
        call(app.server, "Account/CompleteProfile", "Id=$user&FullName=Sara&Gender=1&Email=&BirthDate=2001-12-31", user)
        dao.insert(UserModel(0, null, "", "Sara", 1, "", null, null))
        val activity = Robolectric.buildActivity(EditProfileActivity::class.java).setup().get()
        val name = activity.findViewById<EditText>(R.id.fullNameEt)
        assertTrue(runUntil { name.text.toString() == "Sara" })
        // 31 December 2001 is 10 Dey 1380
        assertEquals(listOf("1380", "10", "10"), listOf(R.id.yearTv, R.id.monthTv, R.id.dayTv)
            .map { activity.findViewById<TextView>(it).text.toString() })
        // Gender 1 from the server shows as the girl box checked.
        assertTrue(activity.findViewById<CheckBox>(R.id.girlCb).isChecked)
        assertEquals("09121234567", activity.findViewById<TextView>(R.id.phoneNumberTv).text.toString())

        // an empty name is refused, nothing is sent
        name.setText("")
        activity.findViewById<View>(R.id.registerBtn).performClick()
        assertEquals("Please enter your name", ShadowToast.getTextOfLatestToast())
        // The server still holds the old name, so the refused save sent nothing.
        assertEquals("Sara", profile(user)["fullName"].asString)

        // 31 Shahrivar 1370, a boy
        pick(activity, R.id.yearBtn, 11)
        pick(activity, R.id.monthBtn, 6)
        pick(activity, R.id.dayBtn, 31)
        assertEquals(listOf("1370", "6", "31"), listOf(R.id.yearTv, R.id.monthTv, R.id.dayTv)
            .map { activity.findViewById<TextView>(it).text.toString() })
        activity.findViewById<CheckBox>(R.id.boyCb).isChecked = true
        // Checking the boy box unchecks the girl box.
        assertFalse(activity.findViewById<CheckBox>(R.id.girlCb).isChecked)
        name.setText("Sara Karimi")
        activity.findViewById<View>(R.id.registerBtn).performClick()
        assertTrue(runUntil { activity.isFinishing })
        val saved = profile(user)
        assertEquals("Sara Karimi", saved["fullName"].asString)
        // 31 Shahrivar 1370 goes back to the server as 22 September 1991, at midnight.
        assertEquals("1991-09-22T00:00:00", saved["birthDate"].asString)
        // The boy box is saved as gender 2.
        assertEquals(2, saved["gender"].asInt)
        assertEquals("Sara Karimi", dao.get()!!.fullName)
    }
}
