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

    val compositeDisposable = CompositeDisposable()
    val disposables get() = compositeDisposable

    val loading = MutableLiveData<Boolean>()
    val isLoading get() = loading
    val loadingState get() = loading
    val loadingLiveData get() = loading
    val showProgress get() = loading

    val isLogin = MutableLiveData<Boolean>()

    val data = MutableLiveData<EventWrapper<*>>()

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
