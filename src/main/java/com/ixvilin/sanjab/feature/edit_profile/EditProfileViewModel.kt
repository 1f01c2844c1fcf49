package com.ixvilin.sanjab.feature.edit_profile

import androidx.lifecycle.MutableLiveData
import app.base.BaseApiModel
import app.base.BaseErrorObserver
import com.ixvilin.sanjab.core.base.BaseViewModel
import com.ixvilin.sanjab.data.database.RoomAppDatabase
import app.model.UserModel
import profile.CompleteProfileResult
import app.repo.coroutines.AccountRepository
import app.editprofile.ui.AvatarUpdateObserver
import util.ViewUtil
import java.io.File

/**
 * Each request posts null on error, so observers treat null as failure and any non-null value as a
 * response.
 */
class EditProfileViewModel(
    private val appDatabase: RoomAppDatabase,
    private val authRepo: AccountRepository
) : BaseViewModel() {
    val statusLiveData = MutableLiveData<BaseApiModel<String>>()
    val messageLiveData = MutableLiveData<BaseApiModel<String>>()
    val dataLiveData = MutableLiveData<BaseApiModel<CompleteProfileResult>>()
    val profileLiveData = MutableLiveData<BaseApiModel<UserModel>>()

    /**
     * 1 or 2, set by the activity from the profile's whatIRegister. It picks which fields the
     * update sends.
     */
    var selectedOption = 1
    var selectedDate = ""

    // What the profile's handlers (app.editprofile.ui) read and write.
    @JvmField val database = appDatabase
    @JvmField val repository = authRepo
    /** 1 girl, 2 boy, as the gender boxes record it; 0 until one is checked or loaded. */
    @JvmField var gender = 0
    /** The birthday sent with the profile, Gregorian yyyy-MM-dd. */
    @JvmField var birthDate = ""
    /** The answer to saving the profile (null when the request failed). */
    @JvmField val profileResult = MutableLiveData<BaseApiModel<*>>()
    /** The answer to uploading a new avatar. */
    @JvmField val avatarResult = MutableLiveData<BaseApiModel<*>>()
    /** The answer to removing the avatar. */
    @JvmField val updateResult = MutableLiveData<BaseApiModel<*>>()

    fun loadProfile() {
        ViewUtil.applySchedulers(authRepo.getProfile())
            .subscribe(object : BaseErrorObserver<BaseApiModel<UserModel>>(compositeDisposable) {
                override fun onError(e: Throwable) {
                    profileLiveData.value = null
                }

                override fun onSuccess(t: BaseApiModel<UserModel>) {
                    profileLiveData.value = t
                }
            })
    }

    fun updateFile(file: File) {
        // loadingState is cleared in doFinally, so it resets after both success and error.
        loading.value = true
        ViewUtil.applySchedulers(authRepo.uploadFile(file))
            .doFinally { loading.value = false }
            .subscribe(AvatarUpdateObserver(this, compositeDisposable))
    }
}
