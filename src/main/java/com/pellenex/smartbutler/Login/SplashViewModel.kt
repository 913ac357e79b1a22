/*
 * Holds the splash state where the activity and SplashFragment both reach it, because both use
 * activity-scoped providers.
 */
package com.pellenex.smartbutler.Login

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class SplashViewModel : ViewModel() {

    val finishSplashLiveData: MutableLiveData<SplashState> = MutableLiveData()

    fun finishSplashLiveData(): LiveData<SplashState> {
        return finishSplashLiveData
    }

    fun setFinishSplash(state: SplashState) {
       // postValue works from any thread, but quick successive posts such as STARTED then
       // IN_PROGRESS can merge, so observers may only see the latest one.
       finishSplashLiveData.postValue(state)
    }

}
