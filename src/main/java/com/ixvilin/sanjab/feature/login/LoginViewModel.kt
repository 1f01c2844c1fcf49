/*
 * Holds the login screen's network calls and their results. requestOtp asks the account repository
 * for a verification code, and login activates the device with that code; each sets loading for
 * the lifetime of its call. Results reach the activity through LiveData fields that its observers
 * read.
 */
package com.ixvilin.sanjab.feature.login

import androidx.lifecycle.MutableLiveData
import app.base.BaseApiModel
import app.base.BaseErrorObserver
import com.ixvilin.sanjab.core.base.BaseViewModel
import com.ixvilin.sanjab.data.database.RoomAppDatabase
import app.login.handlers.UserInfoCallback
import app.model.RegisterModel
import app.model.UserModel
import app.repo.coroutines.AccountRepository
import app.ui.observeOnMain

class LoginViewModel(
    @JvmField val database: RoomAppDatabase, @JvmField val repository: AccountRepository
) :
    BaseViewModel() {

    /**
     * Nullable because a failed request posts null here, so observers must treat null as failure.
     */
    @JvmField val mobileResult = MutableLiveData<BaseApiModel<RegisterModel>?>()
    @JvmField val deviceInfoResult = MutableLiveData<BaseApiModel<String>>()

    @JvmField val loginResult = MutableLiveData<BaseApiModel<UserModel>>()
    /**
     * LoginActivity.onSmsCode sends this as the login id; it holds "" until assigned.
     */
    @JvmField var mobileNumber = ""

    fun requestOtp(mobile: String) {
        loading.setValue(true)
        // doFinally clears loading whether the call succeeds or fails.
        repository.requestVerification(mobile).observeOnMain().doFinally { loading.setValue(false) }
            .subscribe(object : BaseErrorObserver<BaseApiModel<RegisterModel>>(compositeDisposable) {
                override fun onSuccess(t: BaseApiModel<RegisterModel>) {
                    mobileResult.setValue(t)
                }

                override fun onError(e: Throwable) {
                    mobileResult.setValue(null)
                }
            })
    }

    fun login(
        id: String,
        activationCode: String,
        deviceId: String?,
        osVersion: String,
        fcmToken: String?
    ) {
        // deviceId and fcmToken may be null here, although LoginActivity always passes strings.
        loading.setValue(true)
        // The lambda sets showProgress false again, as in requestOtp; the response goes to
        // deviceInfoResult.
        repository.activateDevice(id, activationCode, deviceId, osVersion, fcmToken)
            .observeOnMain().doFinally { loading.setValue(false) }
            .subscribe(UserInfoCallback(this, compositeDisposable))
    }
}
