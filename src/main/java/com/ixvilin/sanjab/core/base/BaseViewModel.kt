package com.ixvilin.sanjab.core.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.base.EventWrapper
import io.reactivex.disposables.CompositeDisposable

/**
 * Base of every screen's view model: the Rx subscriptions it clears when it ends, one loading flag
 * (the screens and their handlers reach it under several names), the login state and one-shot events.
 */
open class BaseViewModel : ViewModel() {

    @JvmField val compositeDisposable = CompositeDisposable()
    @JvmField val disposables = compositeDisposable

    @JvmField val loading = MutableLiveData<Boolean>()
    @JvmField val isLoading = loading
    @JvmField val loadingState = loading
    @JvmField val loadingLiveData = loading
    @JvmField val showProgress = loading

    @JvmField val isLogin = MutableLiveData<Boolean>()

    @JvmField val data = MutableLiveData<EventWrapper<*>>()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
