package com.ixvilin.sanjab.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.EventWrapper
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of every screen's view model: the Rx subscriptions it clears when it ends, the loading flag,
 * the login state and one-shot events.
 */
open class BaseViewModel : ViewModel() {

    @JvmField val compositeDisposable = CompositeDisposable()

    @JvmField val loading = MutableLiveData<Boolean>()

    @JvmField val isLogin = MutableLiveData<Boolean>()

    @JvmField val data = MutableLiveData<EventWrapper<*>>()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
