/*
 * Loads PMS reservation data and sync status from the network and exposes them, with occupancy, as
 * LiveData. Construction runs `getData`, which posts loading, requests data unless the last status
 * forbids a data swap, requests the status, and reschedules itself on a single-thread executor.
 * The data callback drops vacant rooms into `pmsItemsList`, and `filterData` publishes that list
 * narrowed by the last search term. Status answers from any call pass through `pmsStatusCallback`
 * and set the next poll's fetch decision and delay.
 */
package com.pellenex.smartbutler.Pms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDLoading
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.Base.LiveDataState
import com.pellenex.smartbutler.Model.Hdr
import com.pellenex.smartbutler.Model.Logbook.ResWithN
import com.pellenex.smartbutler.Model.PMS.PMSStatusRes
import com.pellenex.smartbutler.Model.PMSDataItem
import com.pellenex.smartbutler.Network.Error
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.common.Log

import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PmsViewModel : ViewModel() {

    companion object {
        const val TAG = "PMSViewModel"
    }
    /**
     * Holds the unfiltered, non-vacant items of the last successful response, and is null before
     * one arrives. Search results are derived from it.
     */
    private var pmsItemsList: List<PMSDataItem>? = null

    var pmsLiveData: MutableLiveData<LiveDataState<List<PMSDataItem>>> = MutableLiveData()

    var pmsSyncStatusLiveData: MutableLiveData<PMSStatusRes> = MutableLiveData()

    var occLiveData: MutableLiveData<LiveDataState<Hdr>> = MutableLiveData()

    /**
     * A single thread, so polls run one at a time. It is shut down in `onCleared`.
     */
    private val executorService = Executors.newSingleThreadScheduledExecutor()

    /**
     * The one pending poll, replaced on each run so only the latest schedule stays live.
     */
    private var future: ScheduledFuture<*>? = null

    val pmsLiveDataView: LiveData<LiveDataState<List<PMSDataItem>>> get() = pmsLiveData

    val pmsSyncLiveData: LiveData<PMSStatusRes> get() = pmsSyncStatusLiveData

    val occupiedLiveData: LiveData<LiveDataState<Hdr>> get() = occLiveData

    fun refreshData() {
        getData()
    }

    fun getPMSSyncStatus() {
        NetworkManager.makeAsyncCall({ NetworkManager.api.getIsPMSReSync() }, pmsStatusCallback)
    }

    fun resyncPms() {
        NetworkManager.makeAsyncCall({ NetworkManager.api.resyncPms() }, pmsStatusCallback)
    }

    // Synchronized with cancelPeriodicUpdate, as both the main thread and the executor's runs
    // write the future; a run cancelled before it got here schedules nothing.
    @Synchronized
    private fun getData() {
        if (Thread.interrupted()) return
        pmsLiveData.postValue(LDLoading())
        val dataSwap = pmsSyncStatusLiveData.value?.dataSwap
        // The data fetch is skipped only when a known status says `canDataSwap` is false. With no
        // status yet or no `dataSwap`, data is still fetched.
        if (null == pmsSyncStatusLiveData.value || null == dataSwap || dataSwap.canDataSwap) {
            NetworkManager.makeAsyncCall({ NetworkManager.api.getPMSData() }, callback)
        }
        // The status request is asynchronous, so its answer affects the next run's decision, not
        // this one.
        getPMSSyncStatus()
        future?.cancel(true)
        // Poll more often while a data swap is pending
        future = if (pmsSyncStatusLiveData.value?.dataSwap?.canDataSwap == false) {
            executorService.schedule({ getData() }, 10, TimeUnit.SECONDS)
        } else {
            executorService.schedule({ getData() }, 30, TimeUnit.SECONDS)
        }
    }

    /**
     * Stops the polling loop until `refreshData` starts it again.
     */
    @Synchronized
    fun cancelPeriodicUpdate() {
        future?.cancel(true)
    }

    /**
     * Shared by `getPMSSyncStatus` and `resyncPms`. Unsuccessful responses are ignored and keep
     * the previous status.
     */
    private val pmsStatusCallback = object : Callback<PMSStatusRes> {
        override fun onResponse(call: Call<PMSStatusRes>, response: Response<PMSStatusRes>) {
            if (response.isSuccessful) {
                pmsSyncStatusLiveData.postValue(response.body())
            }
        }

        override fun onFailure(call: Call<PMSStatusRes>, t: Throwable) {
            Log.e("PmsSyncError", t.message.toString())
        }

    }

    /**
     * Set only by the data callback, and stays null until the first successful response.
     */
    var dataFreshness: Date? = null
        private set

    private val callback = object : Callback<ResWithN<PMSDataItem>> {
        override fun onResponse(
            call: Call<ResWithN<PMSDataItem>>,
            response: Response<ResWithN<PMSDataItem>>
        ) {
            // An error status is shown as one and keeps the list, rather than emptying it.
            if (!response.isSuccessful) {
                // The error carries the HTTP code, a message from `NetworkManager` and the
                // response's status message.
                pmsLiveData.postValue(LDError(Error(response.code(), NetworkManager.getErrorMessage(response), response.message())))
                return
            }
            response.body()?.occupancy?.let {
                occLiveData.postValue(LDSuccess(it))
            }
            // Vacant rooms are dropped; a missing body or data list leaves pmsItemsList null,
            // which is published as an empty success.
            pmsItemsList = response.body()?.data?.run {
                mutableListOf<PMSDataItem>().apply {
                    for (element in this@run) {
                        if (element.roomStatus != "Vacant") add(element)
                    }
                }
            }
            filterData()
            // Freshness is stamped on every successful response, even one with no body.
            dataFreshness = Date()
        }

        override fun onFailure(call: Call<ResWithN<PMSDataItem>>, t: Throwable) {
            // Transport failures have no HTTP code, so they are reported with -1 and an empty
            // message.
            pmsLiveData.postValue(LDError(Error(-1, "", t.message)))
        }
    }

    /**
     * An empty term means no filtering. It stays applied to every later response.
     */
    private var recentSearch: String = ""

    override fun onCleared() {
        super.onCleared()
        // Drops any pending poll and interrupts one in progress.
        executorService.shutdownNow()
    }

    // Declared after all properties so the callbacks and executor are initialized first
    init {
        getData()
    }

    /**
     * Matches case-insensitively on group, guest name or room as substrings. For example, "12"
     * keeps room "112" and guest "Ann12". A null item list publishes an empty success.
     */
    private fun filterData() {
        if (recentSearch.isNullOrBlank()) pmsLiveData.postValue(LDSuccess(pmsItemsList.orEmpty()))
        else {
            pmsLiveData.postValue(LDSuccess(mutableListOf<PMSDataItem>().apply {
                for (element in pmsItemsList ?: emptyList()) {
                    if (element.group.contains(
                            recentSearch,
                            true
                        ) || element.guestName.contains(
                            recentSearch,
                            true
                        ) || element.room.contains(
                            recentSearch, true
                        )
                    ) {
                        add(element)
                    }
                }
            }))
        }

    }

    /**
     * Refilters the stored list without a network request.
     */
    fun handleSearch(search: String) {
        recentSearch = search
        filterData()
    }
}
