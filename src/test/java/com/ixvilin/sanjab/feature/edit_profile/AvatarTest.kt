/*
 * Runs the avatar flow on the edit-profile screen end to end. Gallery pick and crop results are
 * fed back through the shadow activity, and the real crop activity runs to produce its result. The
 * test then waits until the server profile and the Room user agree on the image URL, downloads the
 * picture, and finally removes it. Native graphics mode is set so that bitmaps are really encoded
 * and decoded.
 */
package com.ixvilin.sanjab.feature.edit_profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import app.model.UserModel
import com.ixvilin.sanjab.AppRule
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.data.database.RoomAppDatabase
import com.ixvilin.sanjab.feature.movie_details.logIn
import com.ixvilin.sanjab.feature.movie_details.runUntil
import com.ixvilin.sanjab.feature.user_account.serverProfile
import com.yalantis.ucrop.UCropActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.net.URL

/** The avatar: a picked picture is cropped square, uploaded (user/PostProfileImage) and kept; then removed. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AvatarTest {
    @get:Rule
    val app = AppRule()

    /**
     * The DAO is looked up from Koin on each use, so it reads the database the app is using at
     * that moment.
     */
    private val dao get() = KoinJavaComponent.get<RoomAppDatabase>(RoomAppDatabase::class.java).getDao()

    /**
     * Reads imageUrl from the server's profile for the user.
     */
    private fun imageUrl(user: String) = serverProfile(app.server, user)["imageUrl"].asString

    private fun choose(activity: EditProfileActivity, button: Int) {
        activity.findViewById<View>(R.id.avatarFl).performClick()
        // Pending transactions are run so the upload dialog is attached before it is looked up by
        // tag.
        activity.supportFragmentManager.executePendingTransactions()
        val dialog = activity.supportFragmentManager.findFragmentByTag("UPLOAD_IMAGE_PROFILE_DIALOG")!!
        dialog.requireView().findViewById<View>(button).performClick()
    }

    @Test
    fun pickedPictureIsCroppedSquareUploadedAndShownThenRemoved() {
        val user = logIn(app.server)
        // The screen reads the stored user, so one row is inserted before it starts.
        dao.insert(UserModel(0, null, "", "Sara", 1, "", null, null))
        val controller = Robolectric.buildActivity(EditProfileActivity::class.java).setup()
        val activity = controller.get()
        // A condition that never holds makes this a plain two-second wait for the screen's first
        // loads.
        runUntil(2000) { false }

        // pick: a 200 x 100 picture from the gallery
        choose(activity, R.id.pickImageBtn)
        val pick = shadowOf(activity).nextStartedActivityForResult
        // The pick is an ACTION_PICK started with request code 1007.
        assertEquals(Intent.ACTION_PICK to 1007, pick.intent.action to pick.requestCode)
        val picture = File(activity.cacheDir, "picked.png")
        // A 200 x 100 PNG, wider than tall, so a square crop has to cut it.
        picture.outputStream().use { Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))

        // crop: the crop screen the app starts, 1:1
        val crop = shadowOf(activity).nextStartedActivityForResult
        // The crop screen is started for a result with request code 1004.
        assertEquals(UCropActivity::class.java.name to 1004, crop.intent.component!!.className to crop.requestCode)
        val cropScreen = Robolectric.buildActivity(UCropActivity::class.java, crop.intent).setup().get()
        // The crop screen's own result code and intent are delivered back to the edit screen.
        shadowOf(activity).receiveResult(crop.intent, shadowOf(cropScreen).resultCode, shadowOf(cropScreen).resultIntent)

        // upload: the server keeps the square picture, the stored user and the screen show it
        assertTrue(runUntil { imageUrl(user).isNotEmpty() && dao.get()!!.imageUrl == imageUrl(user) })
        val uploaded = URL(imageUrl(user)).openStream().use { BitmapFactory.decodeStream(it) }
        // A 1:1 crop of 200 x 100 keeps the shorter side, giving 100 x 100.
        assertEquals(100 to 100, uploaded.width to uploaded.height)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.avatarIv).visibility)

        // remove
        choose(activity, R.id.removeImageBtn)
        // Removal empties the URL on the server and stores an empty string for the local user.
        assertTrue(runUntil { imageUrl(user).isEmpty() && dao.get()!!.imageUrl == "" })
    }
}
