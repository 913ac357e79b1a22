package com.pellenex.smartbutler.Base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.pellenex.smartbutler.Model.Logbook.ResWithN
import com.pellenex.smartbutler.Network.Error
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.Notifications.NotificationViewModel
import com.pellenex.smartbutler.common.Consts
import com.pellenex.smartbutler.common.Log
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Date
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * Base View model for Main data fragments in the application
 */
abstract class BaseViewModel<T> : ViewModel() {

    // Not a visible request, doesn't show progress dialog while loading data
    var isSilentRequest = false

    /**
     * A single thread, so scheduled refreshes never run at the same time.
     */
    private val executorService: ScheduledExecutorService =
        Executors.newSingleThreadScheduledExecutor()

    private var future: ScheduledFuture<*>? = null
    // these fields are used maintain state and reapply search, filter and sort after data is fetched
    private var recentSearch: String? = null
    private var sortByRoom = false
    private val byArrival = MutableLiveData<Pair<Boolean, Int>>()

    // Data for all views related to this viewmodel
    var liveData = MutableLiveData<LiveDataState<List<T>>>()

    // unfiltered data exposed
    private var dataList: List<T>? = null

    /**
     * Time of the last successful data fetch
     */
    var dataFreshness: java.util.Date? = null
        private set

    val mainLiveData: LiveData<LiveDataState<List<T>>>
        get() = liveData

    val filterByArrival: MutableLiveData<Pair<Boolean, Int>>
        get() = byArrival

    private val lastDueInUpdate = MutableLiveData<String>()

    val lastDueInLiveData get() = lastDueInUpdate

    val unfilteredData get() = dataList

    /**
     * Fetches data and reschedules itself at a set interval until cancelled
     */
    private fun getData() {
        // A reply that arrives after the view model was cleared starts nothing more.
        if (executorService.isShutdown) return
        // Progress shows on the first load (no data yet) or for any visible request.
        if (dataList == null || !isSilentRequest) {
            ProgressViewModel.setProgressState(ProgressState.STARTED)
        }
        makeNetworkCall()
        // Only one refresh stays pending; each fetch restarts the 30-second timer.
        future?.cancel(true)
        future = executorService.schedule(
            {
                // Timed refreshes run silently, on the main thread, where the callbacks and
                // refreshData also use these fields.
                Handler(Looper.getMainLooper()).post {
                    isSilentRequest = true
                    getData()
                }
            }, Consts.REFRESH_INTERVAL,
            TimeUnit.SECONDS
        )
    }

    fun cancelPeriodicUpdate() {
        future?.cancel(true)
    }

    override fun onCleared() {
        executorService.shutdownNow()
    }

    protected val callback: Callback<ResWithN<T>> = object : Callback<ResWithN<T>> {
        override fun onResponse(call: Call<ResWithN<T>>, response: Response<ResWithN<T>>) {
            if (response.isSuccessful) {
                // A null body leaves dataList null, and filterData then posts a success holding
                // an empty list.
                dataList = response.body()?.data
                filterData()
                dataFreshness = Date()
                NotificationViewModel.updateNotifications(response.body()?.notifications)
                ProgressViewModel.setProgressState(ProgressState.ENDED)
                isSilentRequest = true
                lastDueInUpdate.postValue(response.body()?.info?.lastDueInUpdateTime)
            } else {
                // Silent requests post no error, so a failed background refresh keeps the
                // displayed list.
                if (!isSilentRequest) {
                    liveData.postValue(
                        LDError(
                            Error(
                                response.code(),
                                NetworkManager.getErrorMessage(response),
                                response.message()
                            )
                        )
                    )
                }
                ProgressViewModel.setProgressState(ProgressState.ENDED)
            }
            // Resets to visible; the next request is silent only if a caller or the timer sets it.
            isSilentRequest = false
        }

        override fun onFailure(call: Call<ResWithN<T>>, t: Throwable) {
            if (!isSilentRequest) {
                // Failures carry code -1 and an empty message; the throwable's message goes last.
                liveData.postValue(LDError(Error(-1, "", t.message)))
            }
            // Ended for silent requests too: the first load shows progress even when silent.
            ProgressViewModel.setProgressState(ProgressState.ENDED)
            isSilentRequest = false
        }
    }

    abstract val TAG: String

    abstract fun makeNetworkCall()

    /**
     * sort the data as per requirement
     */
    abstract fun sortByName(items: List<T>): List<T>

    abstract fun searchCondition(item: T, recentSearch: String?): Boolean

    fun handleSearch(searchText: String?) {
        recentSearch = searchText
        filterData()
    }

    fun handleSort(byRoom: Boolean) {
        sortByRoom = byRoom
        filterData()
    }

    abstract fun filterByArrival(items: List<T>): List<T>

    fun handleFilter(byArrival: Boolean) {
        // The count is reset to 0 here; filterData recomputes it when the filter is on.
        filterByArrival.value = Pair(byArrival, 0)
        filterData()
    }

    /**
     * Silent by default.
     */
    fun refreshData(isSilent: Boolean = true) {
        isSilentRequest = isSilent
        getData()
    }

    /**
     * Order is sort, then arrival filter, then search; e.g. 10 items with 4 arriving store (true,
     * 4) before the search narrows them.
     */
    private fun filterData() {
        Log.d(TAG, "REQUEST: livedata postValue")
        var items: List<T>? = dataList
        if (sortByRoom && items != null) items = sortByName(items)
        if (filterByArrival.value != null && filterByArrival.value!!.first) {
            items = if (items != null) filterByArrival(items) else null
            filterByArrival.value =
                Pair(filterByArrival.value!!.first, if (items != null) items.size else 0)
        }

        // A blank search posts the sorted/filtered list unchanged.
        if (!recentSearch.isNullOrBlank()) {
            val itemsFiltered = arrayListOf<T>()
            items?.forEach {
                if (searchCondition(it, recentSearch)) itemsFiltered.add(it)
            }
            Log.d(TAG, "REQUEST: livedata postValue after filter")
            liveData.postValue(LDSuccess(itemsFiltered))
        } else {
            liveData.postValue(LDSuccess(items ?: emptyList()))
        }
    }
}
