/*
 * Holds the splash screen's network calls to the account and user repositories and publishes their
 * results to the activity through LiveData. Each call sets loading to true, moves the result onto
 * the main thread and clears loading in doFinally. checkForUpdates and requestOtp write the
 * response to their LiveData and write null on error, so observers must handle null as failure.
 * verifyActivation hands its result to MobileResultCallback.
 */
package com.ixvilin.sanjab.feature.splash

import androidx.lifecycle.MutableLiveData
import app.base.BaseApiModel
import app.base.BaseErrorObserver
import com.ixvilin.sanjab.core.base.BaseViewModel
import com.ixvilin.sanjab.data.database.RoomAppDatabase
import app.model.AppVersion
import app.model.RegisterModel
import app.model.UserModel
import app.repo.coroutines.AccountRepository
import app.repo.coroutines.UserRepository
import app.media.MobileResultCallback
import app.ui.observeOnMain

class SplashViewModel(
    private val appRepo: UserRepository,
    @JvmField val database: RoomAppDatabase,
    @JvmField val repository: AccountRepository
) :
    BaseViewModel() {

    @JvmField val activationResult = MutableLiveData<BaseApiModel<AppVersion>>()
    @JvmField val mobileResult = MutableLiveData<BaseApiModel<RegisterModel>>()
    @JvmField val deviceIdResult = MutableLiveData<BaseApiModel<String>>()
    @JvmField val tokenResult = MutableLiveData<BaseApiModel<UserModel>>()

    /**
     * SplashActivity reads this as the mobile number when it verifies an SMS code; it starts as
     * "".
     */
    @JvmField var currentMobile = ""

    fun verifyActivation(
        id: String, activationCode: String, deviceId: String?, osVersion: String, fcmToken: String?
    ) {
        // doFinally runs after success and after error alike, so loading.setValue(false) always follows
        // loading.setValue(true) for this call.
        loading.value = true
        repository.activateDevice(
            id,
            activationCode,
            deviceId, osVersion, fcmToken
        ).observeOnMain().doFinally {
            loading.value = false
        }.subscribe(MobileResultCallback(this, compositeDisposable))
    }

    fun checkForUpdates() {
        loading.value = true
        // The subscriber receives the BaseViewModel compositeDisposable, which ties the
        // subscription to the view model's disposable set.
        appRepo.fetchLastVersion().observeOnMain().doFinally { loading.value = false }.subscribe(
            object : BaseErrorObserver<BaseApiModel<AppVersion>>(compositeDisposable) {
                override fun onError(e: Throwable) {
                    // A null value tells the observer that the version check failed rather than
                    // returned data.
                    activationResult.value = null
                }

                override fun onSuccess(t: BaseApiModel<AppVersion>) {
                    activationResult.value = t
                }
            })
    }

    fun requestOtp(mobile: String) {
        loading.value = true
        repository.requestVerification(mobile)
            .observeOnMain()
            .doFinally {
                loading.value = false
            }
            .subscribe(object : BaseErrorObserver<BaseApiModel<RegisterModel>>(compositeDisposable) {
                override fun onError(e: Throwable) {
                    // A failed OTP request is signalled to the activity as a null mobileResult.
                    mobileResult.value = null
                }

                override fun onSuccess(t: BaseApiModel<RegisterModel>) {
                    mobileResult.value = t
                }

            })
    }


}
