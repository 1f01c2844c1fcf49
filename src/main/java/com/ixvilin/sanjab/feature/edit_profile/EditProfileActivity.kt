/*
 * Profile editing screen that loads the user's profile, lets the user set gender, birthday and
 * avatar, and saves the form. Clicks and checks go to handler classes from app.editprofile.ui,
 * which receive this activity and an action code. Each view-model result reaches a handler through
 * CallbackDispatcher(3, ...). An image result with request code 1007 is sent to UCrop for a square
 * crop, and the cropped file (code 1004) is copied to a fixed file and uploaded through the view
 * model. Whether back works depends on the boolean extra set by the companion start functions.
 */
package com.ixvilin.sanjab.feature.edit_profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.ixvilin.sanjab.R
import com.ixvilin.sanjab.core.base.BaseActivity
import com.github.razir.progressbutton.attachTextChangeAnimator
import com.github.razir.progressbutton.bindProgressButton
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import app.editprofile.ui.AvatarDeleteHandler
import app.editprofile.ui.AvatarUploadHandler
import app.editprofile.ui.GirlCheckedListener
import app.editprofile.ui.EditProfileClickListener
import app.editprofile.ui.EditProfileOptionClickListener
import app.editprofile.ui.GenderOrChipCheckListener
import app.editprofile.ui.ProfileResponseHandler
import app.editprofile.ui.ProfileSaveHandler
import app.image.ImageLoader
import app.navigation.CallbackDispatcher
import android.widget.TextView
import kotlinx.android.synthetic.main.activity_edit_profile.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ViewUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar

class EditProfileActivity : BaseActivity() {
    val viewModel by viewModel<EditProfileViewModel>()

    val imageLoader by inject<ImageLoader>()

    private fun init() {
        // Registers registerBtn with the progress-button library for this activity's lifecycle,
        // which it needs before progress can be shown on the button; the animator fades between
        // the label and the progress.
        bindProgressButton(registerBtn)
        registerBtn.attachTextChangeAnimator()
        toolbarView.onBackButtonClickListener = View.OnClickListener { onBackPressed() }
        // Hides the toolbar's back arrow; the !! throws if the toolbar has no view yet.
        toolbarView.view!!.findViewById<ImageView>(R.id.backBtn).visibility = View.GONE
        // The numeric codes select which action a shared handler class performs; selectDate reuses
        // the same classes with other codes for the date buttons.
        registerBtn.setOnClickListener(EditProfileClickListener(this, 1))
        avatarFl.setOnClickListener(EditProfileOptionClickListener(this, 0))
        boyCb.setOnCheckedChangeListener(GenderOrChipCheckListener(this, 0))
        girlCb.setOnCheckedChangeListener(GirlCheckedListener(this))
        yearBtn.setOnClickListener { selectDate(DateUtil.MODE_END_YEAR) }
        monthBtn.setOnClickListener { selectDate(DateUtil.MODE_END_MONTH) }
        dayBtn.setOnClickListener { selectDate(DateUtil.MODE_END_DAY, yearTv.textInt) }
        viewModel.dataLiveData.observe(this) { response ->
            if (response != null)
                proceedToMain()
        }
        setLoading(true, false)
        viewModel.loadProfile()
        // Observing after loadProfile is started loses nothing, because LiveData hands a new
        // observer its latest value once the activity is started.
        viewModel.profileLiveData.observe(this, CallbackDispatcher(3, ProfileResponseHandler(this)))
        // The save, the upload and the removal of the avatar answer through these three.
        viewModel.profileResult.observe(this, CallbackDispatcher(3, ProfileSaveHandler(this)))
        viewModel.avatarResult.observe(this, CallbackDispatcher(3, AvatarUploadHandler(this)))
        viewModel.updateResult.observe(this, CallbackDispatcher(3, AvatarDeleteHandler(this)))
        viewModel.messageLiveData.observe(this) { response ->
            if (!response?.extra.isNullOrEmpty())
                logOut()
        }
        setLoading(true, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A result without an intent, such as a cancelled pick or crop, is ignored.
            data == null -> return
            resultCode == Activity.RESULT_OK && requestCode == 1007 -> {
                // A pick result with no Uri also ends silently.
                val pickedImage = data.data ?: return
                // The crop output is named by the current time in milliseconds, so each crop
                // writes a new file in the cache directory.
                val destinationUri = Uri.fromFile(File(cacheDir, Calendar.getInstance().time.time.toString()))
                val bundle = Bundle().apply {
                    putParcelable(UCrop.EXTRA_INPUT_URI, pickedImage)
                    putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri)
                    // A 1:1 ratio fixes the crop to a square, and UCrop limits the result to 1024
                    // by 720 pixels.
                    putFloat(UCrop.EXTRA_ASPECT_RATIO_X, 1f)
                    putFloat(UCrop.EXTRA_ASPECT_RATIO_Y, 1f)
                    putInt(UCrop.EXTRA_MAX_SIZE_X, 1024)
                    putInt(UCrop.EXTRA_MAX_SIZE_Y, 720)
                }
                UCrop.Options().apply {
                    setCompressionFormat(Bitmap.CompressFormat.JPEG)
                    setMaxBitmapSize(2048)
                    setCircleDimmedLayer(true)
                    setCompressionQuality(80)
                    setHideBottomControls(false)
                    setFreeStyleCrop(false)
                    setStatusBarColor(resources.getColor(R.color.black))
                    setToolbarTitle(getString(R.string.cropImage))
                    setToolbarColor(resources.getColor(R.color.black))
                    setToolbarWidgetColor(resources.getColor(R.color.white))
                }.also { bundle.putAll(it.optionBundle) }
                Intent().apply {
                    setClass(this@EditProfileActivity, UCropActivity::class.java)
                    putExtras(bundle)
                }.also { startActivityForResult(it, 1004) }
            }
            resultCode == Activity.RESULT_OK && requestCode == 1004 -> {
                data.getParcelableExtra<Uri>(UCrop.EXTRA_OUTPUT_URI)?.also { returnUri ->
                    returnUri.scheme.takeIf { it == "file" }?.run {
                        try {
                            saveProfileImage(returnUri)
                        } catch (e: Exception) {
                            ViewUtil.notifyError("\u062e\u0637\u0627 \u062f\u0631 \u0627\u06cc\u062c\u0627\u062f \u0641\u0627\u06cc\u0644")
                        }
                    } ?: ViewUtil.notifyError("\u062e\u0637\u0627 \u062f\u0631 \u0627\u06cc\u062c\u0627\u062f \u0641\u0627\u06cc\u0644")
                } ?: ViewUtil.notifyError("\u062e\u0637\u0627 \u062f\u0631 \u0628\u0631\u0634 \u0639\u06a9\u0633")
            }
        }
    }

    fun saveProfileImage(path: Uri) {
        // getExternalFilesDir returns null when shared storage is unavailable, and the !! then
        // throws to the caller.
        val file = File(getExternalFilesDir(null)!!.path)
        File(file, "imageProfile.jpg").also {
            // The fixed name keeps a single avatar copy, replacing the one from any earlier
            // upload.
            if (it.exists()) it.delete()
            val inStream = FileInputStream(File(path.path!!))
            val outStream = FileOutputStream(it)
            val inChannel = inStream.channel
            val outChannel = outStream.channel
            try {
                // Copies the whole cropped file channel to channel, starting at offset 0.
                inChannel.transferTo(0, inChannel.size(), outChannel)
            } finally {
                inStream.close()
                outStream.close()
            }
            setLoading(true, false)
            // The view model sets its loading flag, uploads this copy and clears the flag when the
            // request ends.
            viewModel.updateFile(it)
        }
    }

    /**
     * The birthday buttons: each opens its picker (the year list, the month names, the days), the
     * same ones the profile's click handlers open. The year passed with the day mode is not needed:
     * the day list is 1 to 31 for the first six months, 1 to 30 for the rest.
     */
    private fun selectDate(mode: Int, year: Int = 0) {
        when (mode) {
            DateUtil.MODE_END_YEAR -> EditProfileClickListener(this, 2).onClick(yearBtn)
            // Any mode other than year or month falls through to the day picker.
            DateUtil.MODE_END_MONTH -> EditProfileOptionClickListener(this, 1).onClick(monthBtn)
            else -> EditProfileClickListener(this, 3).onClick(dayBtn)
        }
    }

    override fun onBackPressed() {
        // The extra defaults to true, so back is blocked only when start was called with
        // backEnabled false; the toolbar's back listener goes through here too.
        if (intent.getBooleanExtra("KEY_EXTRA_DATA", true))
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        init()
    }

    companion object {
        /**
         * Passing false opens the form with back disabled.
         */
        fun start(activity: FragmentActivity, backEnabled: Boolean = true) {
            activity.startActivity(Intent(activity, EditProfileActivity::class.java).apply {
                putExtra("KEY_EXTRA_DATA", backEnabled)
            })
        }

        /** The form the account and home screens call: back enabled, started for a result. */
        fun start(activity: FragmentActivity, requestCode: Int, options: Bundle? = null) {
            // options is the launch options bundle for startActivityForResult and may be null.
            activity.startActivityForResult(Intent(activity, EditProfileActivity::class.java).apply {
                putExtra("KEY_EXTRA_DATA", true)
            }, requestCode, options)
        }
    }
}

/** A date field's number, 0 while it is empty. */
internal val TextView.textInt: Int
    get() = text.toString().toIntOrNull() ?: 0
