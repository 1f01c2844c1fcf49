/*
 * Fetches the help slides once, when the view model is created, and on success publishes the list
 * to helpSliders on the main thread and stores its size in slideCount. IntroActivity fills its
 * pager from helpSliders and compares the pager position with slideCount.
 */
package com.ixvilin.sanjab.feature.intro

import androidx.lifecycle.MutableLiveData
import app.base.BaseErrorObserver
import com.ixvilin.sanjab.core.base.BaseViewModel
import com.ixvilin.sanjab.data.database.RoomAppDatabase
import com.ixvilin.sanjab.data.model.HelpSlider
import app.repo.coroutines.AccountRepository
import app.repo.coroutines.HelpRepository
import app.repo.coroutines.UserRepository
import app.ui.observeOnMain

class IntroViewModel(
    generalRepository: HelpRepository,
    private val authRepo: AccountRepository,
    appDatabase: RoomAppDatabase,
    private val appRepo: UserRepository
) : BaseViewModel() {

    val helpSliders = MutableLiveData<List<HelpSlider>>()
    /**
     * Stays 0 until a fetch succeeds, so until then every Next tap is treated as the last slide.
     */
    var slideCount = 0

    init {
        generalRepository.fetchHelpSliders()
            .observeOnMain()
            .subscribe(object : BaseErrorObserver<List<HelpSlider>>(compositeDisposable) {
                override fun onSuccess(t: List<HelpSlider>) {
                    helpSliders.value = t
                    slideCount = t.size
                }
            })
    }
}
