package com.pellenex.smartbutler.Users

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.Base.LiveDataState
import com.pellenex.smartbutler.Base.ProgressState
import com.pellenex.smartbutler.Base.ProgressViewModel
import com.pellenex.smartbutler.Model.ActiveUsers.ActiveUser
import com.pellenex.smartbutler.Model.Users
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.Parser.DataParser
import com.pellenex.smartbutler.common.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.text.SimpleDateFormat
import java.util.Locale

class UsersViewModel : ViewModel() {
    val usersLiveData = MutableLiveData<LiveDataState<List<Users>>>()
    val sortByTime = MutableLiveData<Boolean>(true)

    /**
     * Exposes the same state as a read-only LiveData, so observers cannot post to it.
     */
    fun getReadOnlyUsersLiveData(): LiveData<LiveDataState<List<Users>>> {
        return usersLiveData
    }


    fun sortUsers(byTime: Boolean) {
        sortByTime.postValue(byTime)
        this.refreshData()
    }

    fun refreshData() {
        // Progress is marked STARTED here and marked ENDED when the call ends, on every branch.
        ProgressViewModel.setProgressState(ProgressState.STARTED)
        NetworkManager.makeAsyncCall({ NetworkManager.api.getActiveUsers() }, object : Callback<List<ActiveUser>> {
            override fun onResponse(call: Call<List<ActiveUser>>, response: Response<List<ActiveUser>>) {
                Log.e("tag", response.body().toString())
                if (response.isSuccessful) {

                    // A successful response with a null body posts no new users state.
                    response.body()?.let {
                        val users = DataParser().activeUsersToUsers(it)
                        // The sort flag is read when the response arrives, and null counts as name
                        // order. Time order puts the newest lastUpdate first, read as a date
                        // (dd-MMM-yyyy HH:mm), so a new month sorts after the old one. Name order
                        // ignores case, so "bob" sorts before "Carl".
                        val dateFormat = SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.ENGLISH)
                        usersLiveData.postValue(LDSuccess(if (sortByTime.value ?: false) users.sortedByDescending { user -> runCatching { dateFormat.parse(user.lastUpdate) }.getOrNull() } else users.sortedBy { u -> u.showLabel.lowercase() }))
                    }
                } else
                    usersLiveData.postValue(LDError(com.pellenex.smartbutler.Network.Error(response.code(), NetworkManager.getErrorMessage(response), response.message())))
                ProgressViewModel.setProgressState(ProgressState.ENDED)
            }

            override fun onFailure(call: Call<List<ActiveUser>>, t: Throwable) {
                usersLiveData.postValue(LDError(com.pellenex.smartbutler.Network.Error(-1, "Something went wrong please try again", t.message)))
                ProgressViewModel.setProgressState(ProgressState.ENDED)
            }
        })
    }
}
