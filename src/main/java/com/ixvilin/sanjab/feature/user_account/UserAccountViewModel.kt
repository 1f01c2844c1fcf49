/*
 * Holds the signed-in account for the account screen: loadUserAccount reads it from the Room DAO
 * and publishes it on userLiveData, and init does this once when both login preferences are
 * non-empty.
 */
package com.ixvilin.sanjab.feature.user_account

import androidx.lifecycle.MutableLiveData
import app.base.BaseApiModel
import app.model.UserModel
import app.repo.coroutines.AccountRepository
import app.ui.AppPrefs
import com.ixvilin.sanjab.core.base.BaseViewModel
import com.ixvilin.sanjab.data.database.RoomAppDatabase

class UserAccountViewModel(val appDatabase: RoomAppDatabase, val authRepo: AccountRepository) : BaseViewModel() {

    val userLiveData: MutableLiveData<BaseApiModel<UserModel>> = MutableLiveData<BaseApiModel<UserModel>>()

    init {
        if (AppPrefs.prefs.getString("CURRENT_USER_ID", "") != "" && AppPrefs.prefs.getString("SHP_CURRENT_MOBILE_NUMBER", "") != "") loadUserAccount()
    }

    fun loadUserAccount() {
        // The DAO is read on the calling thread, and setValue must run on the main thread, so
        // callers invoke this from there; the wrapper's true flag and empty list are always the
        // same.
        val userAccountEntity = appDatabase.getDao().get()
        userLiveData.setValue(BaseApiModel(true, arrayListOf(), userAccountEntity))
    }
}
