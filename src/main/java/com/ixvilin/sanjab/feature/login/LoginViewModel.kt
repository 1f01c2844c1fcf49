package com.ixvilin.sanjab.feature.login

import af.a_2
import androidx.lifecycle.MutableLiveData
import app.base.BaseApiModel
import app.base.BaseErrorObserver
import com.ixvilin.sanjab.core.base.BaseViewModel
import com.ixvilin.sanjab.data.database.RoomAppDatabase
import handlers.LoginResultHandler
import app.model.RegisterModel
import app.model.UserModel
import app.repo.coroutines.AccountRepository
import app.ui.observeOnMain

class LoginViewModel(
    internal val appDatabase: RoomAppDatabase, private val authRepo: AccountRepository
) :
    BaseViewModel() {

    // unused LiveData instances
    init {
        MutableLiveData<Any>()
        MutableLiveData<Any>()
    }

    /**
     * Nullable because a failed OTP request posts null instead of a response.
     */
    val mobileResult = MutableLiveData<BaseApiModel<RegisterModel>?>()
    val deviceInfoResult = MutableLiveData<BaseApiModel<String>>()

    // unused LiveData instance
    init {
        MutableLiveData<Any>()
    }

    val loginResult = MutableLiveData<BaseApiModel<UserModel>>()
    /**
     * Used as the login id; empty until set by the caller.
     */
    var mobileNumber = ""

    fun requestOtp(mobile: String) {
        showProgress.j(true)
        // showProgress is set true before the request, and the lambda passed along sets it false
        // again.
        a_2(authRepo.requestVerification(mobile).observeOnMain()) { showProgress.j(false) }
            .a(object : BaseErrorObserver<BaseApiModel<RegisterModel>>(compositeDisposable) {
                override fun onSuccess(t: BaseApiModel<RegisterModel>) {
                    mobileResult.j(t)
                }

                override fun onError(e: Throwable) {
                    // Observers of mobileResult must treat null as a failed request.
                    mobileResult.j(null)
                }
            })
    }

    /**
     * deviceId and fcmToken may be null or empty; LoginActivity passes "" when a preference is
     * missing.
     */
    fun login(
        id: String,
        activationCode: String,
        deviceId: String?,
        osVersion: String,
        fcmToken: String?
    ) {
        showProgress.j(true)
        // The lambda posts the response to loginResult.
        a_2(authRepo.activateDevice(id, activationCode, deviceId, osVersion, fcmToken)
            .observeOnMain()) { loginResult.j(it) }
            .a(LoginResultHandler(this, compositeDisposable))
    }
}
