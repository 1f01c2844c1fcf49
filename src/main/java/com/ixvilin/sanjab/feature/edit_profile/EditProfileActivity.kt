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
import app.image.ImageLoader
import kotlinx.android.synthetic.main.activity_edit_profile.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import util.ViewUtil
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.Calendar

/**
 * There are two profile kinds. Option 1 sends a username and a year-month-day birth date. Option 2
 * sends a team name and an empty date with a false flag. The "KEY_EXTRA_DATA" extra decides
 * whether back can leave.
 */
class EditProfileActivity : BaseActivity() {
    private val viewModel by viewModel<EditProfileViewModel>()

    private val imageLoader by inject<ImageLoader>()

    private fun init() {
        bindProgressButton(registerBtn)
        registerBtn.attachTextChangeAnimator()
        toolbarView.onBackButtonClickListener = View.OnClickListener { onBackPressed() }
        // The toolbar's back icon is hidden, and its listener goes through onBackPressed, so the
        // backEnabled extra always applies.
        toolbarView.contentView!!.findViewById<ImageView>(R.id.backBtn).visibility = View.GONE
        registerBtn.setOnClickListener {
            viewModel.loadingState.value = true
            // selectedOption stays at its default of 1 until the profile response sets it.
            if (viewModel.selectedOption == 1)
                // For example, year "1990", month "5" and day "12" give "1990-5-12". No zero
                // padding is added.
                viewModel.updateSingleParams(
                    usernameEt.value,
                    nicknameEt.value,
                    passwordEt.value,
                    "${yearTv.text}-${monthTv.text}-${dayTv.text}"
                )
            else
                viewModel.updateSingleParams(
                    teamNameEt.value,
                    nicknameEt.value,
                    passwordEt.value,
                    "",
                    false
                )
        }
        // Request code 1007 marks the gallery pick, which onActivityResult sends on to cropping.
        avatarFl.setOnClickListener {
            startActivityForResult(Intent().apply {
                action = Intent.ACTION_PICK
                type = "image/*"
            }, 1007)
        }
        // These two listeners make the boxes act as a radio pair: checking one clears the other.
        boyCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) girlCb.isChecked = false
        }
        girlCb.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) boyCb.isChecked = false
        }
        yearBtn.setOnClickListener { selectDate(DateUtil.MODE_END_YEAR) }
        monthBtn.setOnClickListener { selectDate(DateUtil.MODE_END_MONTH) }
        dayBtn.setOnClickListener { selectDate(DateUtil.MODE_END_DAY, yearTv.textInt) }
        // Any non-null update response leads on to proceedToMain. A null response, which the view
        // model uses for failure, keeps the user here.
        viewModel.dataLiveData.observe(this) { response ->
            if (response != null)
                proceedToMain()
        }
        showLoading(true, false)
        viewModel.loadProfile()
        viewModel.profileLiveData.observe(this) { response ->
            val data = response?.data ?: return@observe
            // The prefix test ignores case, so "b" and "B" both select option 1. Any other value,
            // including empty, selects option 2.
            if (data.whatIRegister.startsWith("B", true)) {
                viewModel.selectedOption = 1
                textTitleTv.text = data.occupation ?: ""
                usernameEt.value = data.lastName
                teamNameEt.hide()
                ageRlt.show()
                nameTil.show()
            } else {
                viewModel.selectedOption = 2
                textTitleTv.text = data.occupation ?: ""
                teamNameEt.value = data.lastName
                teamNameEt.show()
                ageRlt.gone()
                nameTil.gone()
            }
            nicknameEt.value = data.nickname
            // A null birthday reaches initialDate as "".
            selectDate(DateUtil.MODE_END_DAY, from = initialDate(data.birthday ?: ""))
            // Gender starting with "M" in any case checks boy. Anything else checks girl, so one
            // box is always set after loading.
            boyCb.isChecked = data.gender.startsWith("M", true)
            girlCb.isChecked = !boyCb.isChecked
            passwordEt.value = ""
            if (!data.avatarUrl.isNullOrBlank()) {
                imageLoader.loadImage(avatarCiv, data.avatarUrl ?: "", this)
            }
        }
        viewModel.messageLiveData.observe(this) { response ->
            if (!response?.data.isNullOrEmpty())
                logOut()
        }
        showLoading(true, false)
        viewModel.statusLiveData.observe(this) { response ->
            val avatarUrl = response?.data
            if (!avatarUrl.isNullOrEmpty())
                imageLoader.loadImage(avatarCiv, avatarUrl, this)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Cancelled picks or crops that return no data are ignored.
            data == null -> return
            resultCode == Activity.RESULT_OK && requestCode == 1007 -> {
                val pickedImage = data.data ?: return
                // The cache file is named by current epoch milliseconds, so each crop writes a
                // fresh file.
                val destinationUri = Uri.fromFile(File(cacheDir, Calendar.getInstance().time.time.toString()))
                val bundle = Bundle().apply {
                    putParcelable(UCrop.EXTRA_INPUT_URI, pickedImage)
                    putParcelable(UCrop.EXTRA_OUTPUT_URI, destinationUri)
                    // The crop ratio is fixed at 1:1, and free-style cropping is off below. Output
                    // is capped at 1024x720 pixels.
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

    /**
     * Replaces imageProfile.jpg in the app's external files directory with the cropped file, then
     * uploads the copy. The `!!` throws if external storage is unavailable.
     */
    fun saveProfileImage(path: Uri) {
        val file = File(getExternalFilesDir(null)!!.path)
        File(file, "imageProfile.jpg").also {
            if (it.exists()) it.delete()
            val inStream = FileInputStream(File(path.path!!))
            val outStream = FileOutputStream(it)
            val inChannel = inStream.channel
            val outChannel = outStream.channel
            inChannel.transferTo(0, inChannel.size(), outChannel)
            inStream.close()
            outStream.close()
            showLoading(true, false)
            viewModel.updateFile(it)
        }
    }

    override fun onBackPressed() {
        // The default is true, so back works when the extra is absent. When it is false, back
        // presses are swallowed.
        if (intent.getBooleanExtra("KEY_EXTRA_DATA", true))
            super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_edit_profile)
        init()
    }

    companion object {
        fun start(activity: FragmentActivity, backEnabled: Boolean = true) {
            activity.startActivity(Intent(activity, EditProfileActivity::class.java).apply {
                putExtra("KEY_EXTRA_DATA", backEnabled)
            })
        }
    }
}
