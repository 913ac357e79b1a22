/*
 * Holds the state behind the logbook screens. It fetches the whole logbook through NetworkManager,
 * filters it to the selected site, publishes it with a flag saying whether the load was silent,
 * and keeps reloading it on a self-renewing timer. It also loads one event's details, remarks and
 * image, and sends status, remark, due-date and picture updates. A three-step wizard collects
 * room, service and initiator and then submits a new event. Most replies arrive in Retrofit
 * callbacks and are pushed to LiveData with postValue as loading, success or error states.
 * isSilentRefresh is shared by the timer, refreshData, event creation and the list callback, and
 * single-event actions rely on selectedItem being set first by a handle method or the deep-link
 * fetch.
 */
package com.pellenex.smartbutler.LogBook

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.icu.text.SimpleDateFormat
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.hadilq.liveevent.LiveEvent
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDLoading
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.Base.LiveDataState
import com.pellenex.smartbutler.Base.ProgressState
import com.pellenex.smartbutler.Base.ProgressViewModel.setProgressState
import com.pellenex.smartbutler.Model.LBDataItem
import com.pellenex.smartbutler.Model.LBNewEventData
import com.pellenex.smartbutler.Model.LogBookStatus
import com.pellenex.smartbutler.Model.Logbook.EventDetails
import com.pellenex.smartbutler.Model.Logbook.EventImg
import com.pellenex.smartbutler.Model.Logbook.EventX
import com.pellenex.smartbutler.Model.Logbook.Event
import com.pellenex.smartbutler.Model.Logbook.LogbookDataItem
import com.pellenex.smartbutler.Model.Logbook.LogbookDetailsReq
import com.pellenex.smartbutler.Model.Logbook.LogbookReqData
import com.pellenex.smartbutler.Model.Logbook.NewEvent
import com.pellenex.smartbutler.Model.Logbook.NewLogbookEventData
import com.pellenex.smartbutler.Model.Logbook.ResWithN
import com.pellenex.smartbutler.Model.Logbook.UpdateDueDateReq
import com.pellenex.smartbutler.Model.Logbook.UpdateImgReq
import com.pellenex.smartbutler.Model.Logbook.UpdateLogbookReq
import com.pellenex.smartbutler.Model.Logbook.UpdatedData
import com.pellenex.smartbutler.Model.Logbook.UpdatedDataImg
import com.pellenex.smartbutler.Model.Logbook.UpdatedDataX
import com.pellenex.smartbutler.Model.NEDInitiator
import com.pellenex.smartbutler.Model.NEDRoom
import com.pellenex.smartbutler.Model.NEDService
import com.pellenex.smartbutler.Model.SitesItem
import com.pellenex.smartbutler.Network.Error
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.Network.NetworkManager.getErrorMessage
import com.pellenex.smartbutler.Network.NetworkManager.makeAsyncCall
import com.pellenex.smartbutler.Notifications.NotificationViewModel
import com.pellenex.smartbutler.Parser.DataParser
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Utils.toHex
import com.pellenex.smartbutler.common.Consts
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.common.NavigationManger
import java.io.ByteArrayOutputStream
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogBookViewModel : ViewModel() {
    /**
     * Receives the raw server item found by the deep-link overload of fetchItemDetails, before any
     * parsing; nothing else in this class posts to it.
     */
    val lbItemLiveDataDeepLink = MutableLiveData<LogbookDataItem>()
    private val TAG = "LogBookViewModel"
        /**
         * Carries the current site's items paired with the silent flag of the load that produced
         * them, so observers can tell a timed or silent reload from a requested one. Only the list
         * callback and handleCreateEvent post to it.
         */
        private val logbookSelectedSiteLiveData =
            MutableLiveData<LiveDataState<Pair<List<LBDataItem>, Boolean>>>()

        /**
         * Holds the parsed list for all sites, unfiltered. The list callback updates it only when
         * parsing yields a list, while handleCreateEvent posts an empty list in that case.
         */
        private val logbookLiveData = MutableLiveData<List<LBDataItem>>()
        /**
         * Detail state for one event, fed by callbackInTicket from detail fetches, in-detail
         * status changes and remark updates.
         */
        private val _detailLiveData = MutableLiveData<LiveDataState<LBDataItem>>()
        val detailLiveData: LiveData<LiveDataState<LBDataItem>> = _detailLiveData
        /**
         * Shared selected site: its code filters every list reply and becomes the site of a new
         * event.
         */
        var selectedSite = MutableLiveData<SitesItem>()
        private var lbItemsList: List<LBDataItem>? = null
        /**
         * True while the next list reply belongs to a silent load. refreshData, the timer and
         * handleCreateEvent set it; the list and create callbacks read it into the posted pair and
         * clear it in every branch.
         */
        private var isSilentRefresh = false
        private var dataFreshness: Date? = null
        private val executorServiceForSingle = Executors.newSingleThreadScheduledExecutor()
        /**
         * Pending one-shot list refresh scheduled by getData; replaced on each getData call and
         * cancelled by cancelPeriodicUpdate.
         */
        private var future: ScheduledFuture<*>? = null
        /**
         * Repeating detail poll from startAutoRefreshDetails; cancelled by stopAutoRefreshDetails
         * or when a new poll starts.
         */
        private var futureSingle: ScheduledFuture<*>? = null
        /**
         * Single thread shared by the list timer and the detail poll, so their tasks never run at
         * the same time; shut down in onCleared, which getData checks.
         */
        private val executorService = Executors.newSingleThreadScheduledExecutor()
        /**
         * Last list per site code. The callbacks write the current site's entry and post that same
         * entry straight back, so the !! read always finds it; "01" is the key when no site is
         * selected.
         */
        private val tabDataMap = HashMap<String, List<LBDataItem>>()
        /**
         * Event that single-event actions work on. Because it is lateinit, reading it before a
         * handle method or the deep-link fetch has set it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var selectedItem: LBDataItem
        /**
         * Set true after a successful picture upload; nothing in this class sets it back to false.
         */
        val imgUpdated = MutableLiveData(false)
        val remarksUpdated = MutableLiveData(false)

        /**
         * Preselects the user's first site, or null when there is no user or the site list is
         * null. Progress is reported as started, so the screen shows loading until a callback ends
         * it.
         */
        init {
            val user = Repository.user
            selectedSite.value = user?.sites?.get(0)
            setProgressState(ProgressState.STARTED)
        }

        fun getLogbookSelectedSite(): MutableLiveData<SitesItem> {
            return selectedSite
        }

        fun getLogbookAllLiveData(): LiveData<List<LBDataItem>> {
            return logbookLiveData
        }

        /**
         * Returns the same object as getLogbookSelectedSite, but typed read-only.
         */
        fun getSelectedSiteLiveData(): LiveData<SitesItem> {
            return selectedSite
        }

        fun getLogbookLiveData(): LiveData<LiveDataState<Pair<List<LBDataItem>, Boolean>>> {
            return logbookSelectedSiteLiveData
        }

        /**
         * Polls one event's details every intervalSeconds, with the first fetch after one full
         * interval; for example, 15 fetches at 15 s, 30 s, 45 s and so on. Any earlier poll is
         * cancelled first, so only one runs. The task calls fetchItemDetails on the executor
         * thread, so results reach the UI only through postValue.
         */
        fun startAutoRefreshDetails(eventId: String, intervalSeconds: Long) {
            futureSingle?.cancel(true) // Cancel any existing task
            futureSingle = executorService.scheduleAtFixedRate({
                fetchItemDetails(eventId)
            }, intervalSeconds, intervalSeconds, TimeUnit.SECONDS)
        }
        fun stopAutoRefreshDetails(){
            futureSingle?.cancel(true) // Cancel the detail auto-refresh task
        }

        /**
         * Starts progress and asks for one event's details; callbackInTicket later updates
         * detailLiveData and remarkLiveData and ends progress. A non-numeric id makes toInt throw
         * NumberFormatException before any request is sent.
         */
        fun fetchItemDetails(eventId: String) {
            setProgressState(ProgressState.STARTED)
            val api = { NetworkManager.api.getLogbookTicketDetails(LogbookDetailsReq(EventDetails(eventId.toInt()))) }
            makeAsyncCall(api, callbackInTicket)
        }

        /**
         * Shared by detail fetches, in-detail status changes and remark updates, so any of their
         * replies refreshes the detail view and the remarks from the first item of the returned
         * list.
         */
        private val callbackInTicket = object : Callback<List<LogbookDataItem>> {
            override fun onResponse(
                call: Call<List<LogbookDataItem>?>,
                response: Response<List<LogbookDataItem>?>
            ) {
                if (response.isSuccessful) {
                    // Only the first item is used. An empty list or a missing body falls to the
                    // error branch with the HTTP code and the text "No item returned".
                    val lbItemDetails = response.body()?.getOrNull(0)
                    if (lbItemDetails != null) {
                        // This local value shadows the selectedItem field, so the field keeps
                        // pointing at the item chosen earlier.
                        val selectedItem = DataParser().getLogbookItem(lbItemDetails)
                        _detailLiveData.postValue(LDSuccess(selectedItem))
                        remarkLiveData.postValue(LDSuccess(selectedItem.remarks))
                    } else {
                        _detailLiveData.postValue(
                            LDError(Error(response.code(), "No item returned",response.message()))
                        )
                    }
                } else {
                    _detailLiveData.postValue(
                        LDError(
                            Error(

                                response.code(),
                                getErrorMessage(response),
                                response.message()
                            )
                        )
                    )
                }
                // Progress ends after every HTTP reply, successful or not.
                setProgressState(ProgressState.ENDED)
            }

            override fun onFailure(call: Call<List<LogbookDataItem>?>, t: Throwable) {
                // Code -1 marks a failure that has no HTTP response; the throwable's message
                // becomes the error detail.
                _detailLiveData.postValue(LDError(Error(-1, "", t.message)))
                setProgressState(ProgressState.ENDED)
            }
        }

        /**
         * Stops only the list timer; the detail poll is stopped by stopAutoRefreshDetails.
         */
        fun cancelPeriodicUpdate() {
            future?.cancel(true)
        }

        override fun onCleared() {
            super.onCleared()
            // The timers' threads end with the view model.
            executorService.shutdownNow()
            executorServiceForSingle.shutdownNow()
        }

        /**
         * Uses setValue, so it must run on the main thread. With refresh false the filtered list
         * is not rebuilt, and the new site's items appear only when the next list reply arrives.
         */
        fun handleSiteSelected(site: SitesItem, refresh: Boolean) {
            this.selectedSite.value = site
            if (refresh) {
                setProgressState(ProgressState.STARTED)
                getData("handleSiteSelected")
            }
        }

        /**
         * Fetches the whole logbook; callback filters it by site. Each call restarts the timer
         * from now, so a manual refresh also pushes the next timed one back by a full interval.
         */
        internal fun getData(src: String) {
            // A reply that arrives after the view model was cleared starts nothing more.
            if (executorService.isShutdown) return
            val api = { NetworkManager.api.getLogbook(LogbookReqData()) }
            // The request is queued before the old timer is cancelled and rescheduled, so each
            // call leaves exactly one pending silent refresh 30 seconds out; a refresh triggered
            // from that timer schedules the next one, making this a self-renewing loop until
            // cancelPeriodicUpdate or the view model is cleared.
            makeAsyncCall(api, callback, "get logbook data")
            future?.cancel(true) // Cancel any existing task

            // Silent refresh again after 30 seconds
            future = executorService?.schedule({
                // Set on the main thread, where the callback reads it, so a timed refresh
                // suppresses error LiveData posts for its own failure.
                Handler(Looper.getMainLooper()).post {
                    isSilentRefresh = true
                    getData("after 30 sec future")
                }
            }, Consts.REFRESH_INTERVAL, TimeUnit.SECONDS)
        }

        /**
         * isSilent defaults to true, so a bare call is silent: a failed reply posts no error
         * state, and a successful one is flagged true in the posted pair.
         */
        fun refreshData(src: String, isSilent: Boolean = true) {
            isSilentRefresh = isSilent
            getData("refresh data $src")
        }

        /**
         * Remembers the item so changeStatusTo knows which event to update, then opens the status
         * picker for its room; inDetails is handed to the navigation call.
         */
        fun handleChangeStatus(fm: FragmentManager, item: LBDataItem, inDetails:Boolean = false) {
            selectedItem = item

            NavigationManger.openStatusChange(fm, selectedItem.room, inDetails)
        }

        /**
         * Changes the shared item's status in memory before sending, then posts the update through
         * one of two endpoints. From the details screen the reply goes to callbackInTicket and
         * refreshes detailLiveData. Otherwise it goes to the list callback, replaces the list and
         * carries the current silent flag. eventCode must parse as an Int.
         */
        fun changeStatusTo(status: LogBookStatus, inDetails: Boolean) {
            selectedItem.status = status
            val api = {
                NetworkManager.api.updateLogbookStatus(
                    UpdateLogbookReq(
                        Event(
                            selectedItem.eventCode.toInt(), UpdatedData(
                                null,
                                status.name,
                                null
                            )
                        )
                    )
                )
            }
            // Same event and status as api, plus a false second argument, sent to the endpoint
            // used from the details screen.
            val ticketApi = {
                NetworkManager.api.updateLogbookStatusWithOutFilters(
                    UpdateLogbookReq(
                        Event(
                            selectedItem.eventCode.toInt(), UpdatedData(
                                null,
                                status.name,
                                null
                            )
                        ), false
                    )
                )
            }
            if (inDetails) {
                makeAsyncCall(ticketApi, callbackInTicket)
            }else {
                makeAsyncCall(api, callback)
            }
        }

        /**
         * Remembers the item so that addRemark sends the remark to its event.
         */
        fun handleAddRemark(fm: FragmentManager, item: LBDataItem) {
            selectedItem = item

            NavigationManger.openAddRemarkFragment(fm)
        }

        /**
         * Sends only the remark field and leaves room and status null. The reply goes to
         * callbackInTicket, which posts the returned item to detailLiveData and its remarks to
         * remarkLiveData.
         */
        fun addRemark(remark: String) {
            val api = {
                NetworkManager.api.updateLogbookRemark(
                    UpdateLogbookReq(
                        Event(
                            selectedItem.eventCode.toInt(),
                            UpdatedData(null, null, remark)
                        ),
                        false
                    )
                )
            }
            makeAsyncCall(api, callbackInTicket)
        }

        /**
         * Sets selectedItem for later actions and opens the details screen; isDeepLink is passed
         * on to navigation.
         */
        fun handleOpenDetails(fm: FragmentManager, item: LBDataItem, isDeepLink:Boolean=false) {
            selectedItem = item

            NavigationManger.openLogBookDetails(fm, item, isDeepLink)
        }

        /**
         * Handles every reply that returns the full list: getData, status changes from the list
         * screen and due-date changes.
         */
        private val callback = object : Callback<ResWithN<LogbookDataItem>> {
            override fun onResponse(
                call: Call<ResWithN<LogbookDataItem>?>,
                response: Response<ResWithN<LogbookDataItem>?>
            ) {
                val body = response.body()
                if (response.isSuccessful) {
                    // Passes the notifications part of the body on before the list is parsed.
                    NotificationViewModel.updateNotifications(body?.notifications)
                    val list = DataParser().parseLBList(body?.data)
                    if (list != null) logbookLiveData.postValue(list)
                    // Example: items with site codes A, B and A, with site A selected, leave the
                    // two A items. With no site selected, items are compared against a null code.
                    lbItemsList = list?.filter { it.siteCode == selectedSite.value?.code }
                    dataFreshness = Date()
                    val selectedItemList = lbItemsList ?: emptyList()
                    val selectedTab =
                        selectedSite.value?.code ?: "01"
                    tabDataMap[selectedTab] = selectedItemList

                    // The flag is read here, before it is cleared below, so observers see whether
                    // this load was silent.
                    logbookSelectedSiteLiveData.postValue(LDSuccess(Pair(tabDataMap[selectedTab]!!, isSilentRefresh)))
                    setProgressState(ProgressState.ENDED)
                    isSilentRefresh = false
                } else {
                    // A failed silent refresh is not surfaced; the flag is cleared after it, so the
                    // next non-silent call reports its own failure.
                    if (!isSilentRefresh) {
                        logbookSelectedSiteLiveData.postValue(
                            LDError(
                                Error(
                                    response.code(), getErrorMessage(response),response.message()
                                )
                            )
                        )
                        setProgressState(ProgressState.ENDED)

                        Log.e("Logbook Error", response.toString())
                    }
                    isSilentRefresh = false
                }
            }

            // On a transport failure the error is posted only for non-silent loads, but progress
            // ends and the flag is cleared in every case.
            override fun onFailure(call: Call<ResWithN<LogbookDataItem>?>, t: Throwable) {
                if (!isSilentRefresh) logbookSelectedSiteLiveData.postValue(LDError(Error(-1, "", t.message)))
                setProgressState(ProgressState.ENDED)
                isSilentRefresh = false
                Log.e("Logbook Error", t.message ?: "")
            }
        }

    /**
     * Deep-link variant. It validates the id first and answers false without a request when the id
     * is not a number. On a found item it sets the selectedItem field, posts the raw item and
     * answers true. An empty list, an HTTP error or a transport failure answers false. Progress
     * and detailLiveData are not touched.
     */
    fun fetchItemDetails(eventId: String, onResult: (Boolean) -> Unit) {
        if (eventId.toIntOrNull() == null) {
            onResult(false)
            return
        }

        val api = { NetworkManager.api.getLogbookTicketDetails(LogbookDetailsReq(EventDetails(eventId.toInt()))) }

        val callbackImp = object : Callback<List<LogbookDataItem>> {
            override fun onResponse(
                call: Call<List<LogbookDataItem>?>,
                response: Response<List<LogbookDataItem>?>
            ) {
                if (response.isSuccessful) {
                    val lbItemDetails = response.body()?.getOrNull(0)
                    if (lbItemDetails != null) {
                        // Unlike callbackInTicket, this writes the field, so later single-event
                        // actions use the deep-linked item.
                        selectedItem = DataParser().getLogbookItem(lbItemDetails)
                        lbItemLiveDataDeepLink.postValue(lbItemDetails)
                        onResult(true)
                    } else {
                        onResult(false)
                    }
                } else {
                    onResult(false)
                    Log.e("loginError", "${response.message()}")
                }
            }

            override fun onFailure(call: Call<List<LogbookDataItem>?>, t: Throwable) {
                onResult(false)
                Log.e("Error", "${t.message}")
            }
        }

        makeAsyncCall(api, callbackImp)
    }

        /**
         * Set only by fetchAddNewEventData. Both wizard handlers read it, so picking a value
         * before the metadata is loaded throws.
         */
        private lateinit var newEventMetaData: LBNewEventData

        /**
         * One shared remarks state, posted by getRemarksLiveData and by callbackInTicket.
         */
        private val remarkLiveData = MutableLiveData<LiveDataState<String>>()

        /**
         * A LiveEvent, so each posted state is delivered once to each observer instead of being
         * replayed when the observer subscribes again. The pair holds the bitmap and whether the
         * load was silent.
         */
        val imageLiveData = LiveEvent<LiveDataState<Pair<Bitmap, Boolean>>>()

        /**
         * Wizard metadata state; fetchAddNewEventData uses a success here as its "already loaded"
         * marker.
         */
        private val newEventLiveData = MutableLiveData<LiveDataState<LBNewEventData>>()

        /**
         * Marks remarks as loading, requests the event's details and posts only their remarks
         * text. Every call returns the same LiveData, so repeated calls share one stream, and a
         * later reply overwrites an earlier one.
         */
        fun getRemarksLiveData(eventId: String): LiveData<LiveDataState<String>> {
            remarkLiveData.postValue(LDLoading())

            val api = { NetworkManager.api.getLogbookTicketDetails(LogbookDetailsReq(EventDetails(eventId.toInt()))) }

            val callbackImp = object : Callback<List<LogbookDataItem>> {
                override fun onResponse(
                    call: Call<List<LogbookDataItem>?>,
                    response: Response<List<LogbookDataItem>?>
                ) {
                    if (response.isSuccessful) {

                        // Takes the remarks of the first returned item only.
                        remarkLiveData.postValue(LDSuccess(response.body()?.getOrNull(0)?.remarks.toString()))
                    } else {
                        remarkLiveData.postValue(
                            LDError(
                                Error(
                                    response.code(),
                                    getErrorMessage(response),
                                    response.message()
                                )
                            )
                        )
                        Log.e("loginError", "${response.message()}")
                    }
                }

                override fun onFailure(call: Call<List<LogbookDataItem>?>, t: Throwable) {
                    remarkLiveData.postValue(LDError(Error(-1, "", t.message)))
                }
            }

            makeAsyncCall(api, callbackImp)
            return remarkLiveData
        }

        /**
         * The loading state carries the inverse of silentUpdate, so a silent reload posts
         * LDLoading(false). The success pair carries silentUpdate itself, which lets observers
         * tell a reload after an upload from a first load.
         */
        fun getLogbookEventImage(
            eventId: String,
            silentUpdate: Boolean
        ): LiveData<LiveDataState<Pair<Bitmap, Boolean>>> {
            imageLiveData.postValue(LDLoading(!silentUpdate))

            val api = { NetworkManager.api.getLogbookTicketImage(LogbookDetailsReq(EventDetails(eventId.toInt()))) }

            val callbackImp = object : Callback<ResponseBody> {
                override fun onResponse(
                    call: Call<ResponseBody?>,
                    response: Response<ResponseBody?>
                ) {
                    if (response.isSuccessful) {
                        Log.d("getLogbookEventImage", response.body()?.byteStream().toString())
                        // A successful reply without a body posts nothing, which leaves the
                        // loading state in place.
                        response.body()?.byteStream()?.let {
                            imageLiveData.postValue(
                                LDSuccess(
                                    Pair(
                                        BitmapFactory.decodeStream(
                                            it
                                        ), silentUpdate
                                    )
                                )
                            )
                        }
                    } else {
                        imageLiveData.postValue(
                            LDError(
                                Error(
                                    response.code(),
                                    getErrorMessage(response),
                                    response.message()
                                )
                            )
                        )
                    }

                }

                override fun onFailure(call: Call<ResponseBody?>, t: Throwable) {
                    Log.e("getLogbookEventImage", t.localizedMessage ?: "")

                    // A transport failure reaches the observers as an error (code -1), as in the
                    // other callbacks, instead of being rethrown on the main thread.
                    imageLiveData.postValue(LDError(Error(-1, "", t.message)))
                }
            }

            makeAsyncCall(api, callbackImp)
            return imageLiveData
        }

        /**
         * Compresses the bitmap to JPEG at quality 100 on the IO dispatcher, hex-encodes the bytes
         * with toHex and sends them as the event's picture. On success it sets imgUpdated, reloads
         * the image silently and refreshes the list, which also restarts the refresh timer. Errors
         * are shown as a dialog on fm instead of through LiveData, and progress ends on every
         * outcome.
         */
        fun handleUploadEventImage(fm: FragmentManager, eventId: String, bitmap: Bitmap) {
            val stream = ByteArrayOutputStream()
            setProgressState(ProgressState.STARTED)
            CoroutineScope(Dispatchers.IO).launch {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                val byteArray: ByteArray = stream.toByteArray()
                val pictureHex = byteArray.toHex()
                val api = {
                    NetworkManager.api.updateLogbookPicture(
                        UpdateImgReq(
                            event = EventImg(
                                code = eventId.toInt(),
                                updatedData = UpdatedDataImg(picture = pictureHex),
                            )
                        )
                    )
                }
                makeAsyncCall(api, object : Callback<ResWithN<LogbookDataItem>> {
                    override fun onResponse(
                        call: Call<ResWithN<LogbookDataItem>?>,
                        response: Response<ResWithN<LogbookDataItem>?>
                    ) {
                        if (response.isSuccessful) {
                            Log.e("img uploaded", "uploaded")
                            imgUpdated.postValue(true)
                            getLogbookEventImage(eventId, true)
                            // This getData call is not marked silent unless a silent flag is
                            // already pending, so a failed list refresh here does post an error
                            // state.
                            getData("update picture")
                            setProgressState(ProgressState.ENDED)
                        } else {
                            Log.e("err", response.raw().toString())
                            Error(
                                response.code(),
                                getErrorMessage(response),
                                response.message()
                            ).showErrorDialog(fm)
                            setProgressState(ProgressState.ENDED)
                        }

                    }

                    override fun onFailure(call: Call<ResWithN<LogbookDataItem>?>, t: Throwable) {
                        // The throwable's message fills both text fields of the dialog's error.
                        Error(-1, t.message, t.message).showErrorDialog(fm)
                        setProgressState(ProgressState.ENDED)
                    }
                })
            }

        }

        fun handleAddLogBookItem(fm: FragmentManager) {
            NavigationManger.openNewLogBookItemFragment(fm)
        }

        /**
         * Loads the wizard metadata once: after a success, later calls return at once. The parse
         * runs on the calling thread, and both posts go through postValue, so observers may see
         * only the final success state.
         */
        fun fetchAddNewEventData() {
            if (newEventLiveData.value is LDSuccess<*>) return
            newEventLiveData.postValue(LDLoading())
            newEventMetaData = DataParser().getNewLBEventData()
            newEventLiveData.postValue(LDSuccess(newEventMetaData))
        }

        fun getAddEventLiveData(): LiveData<LiveDataState<LBNewEventData>> {
            return newEventLiveData
        }

        /**
         * Collects the wizard's picks step by step. handleCreateEvent fills description, site and
         * image, and reads the rest.
         */
        data class LBNewEventDataHolder(
            var room: NEDRoom? = null,
            var service: NEDService? = null,
            var initiator: NEDInitiator? = null,
            var description: String? = null,
            var site: String? = null,
            var image: Bitmap? = null,
        )

        /**
         * One holder per view model; its picks stay in it across wizard runs until a later pick or
         * call overwrites them.
         */
        var newEventData = LBNewEventDataHolder()

        /**
         * Records the pick for the given step and normally opens the next step. Room and initiator
         * are matched by name, and service by code. A value with no match stores null, and
         * handleCreateEvent later rejects that.
         */
        fun handleNewEventValuePicked(
            step: Int,
            value: String,
            fm: FragmentManager
        ) {
            when (step) {
                1 -> {
                    newEventData.room = newEventMetaData.rooms?.data?.firstOrNull { value == it.name }
                }

                2 -> {
                    newEventData.service =
                        newEventMetaData.services?.data?.firstOrNull { value == it.code }
                    newEventData.service?.let {
                        // When the service's isqty parses to 2, quantity is asked for first. The
                        // picker callback stores it and advances, and the return skips the advance
                        // below.
                        if (it.isqty?.toIntOrNull() == 2) {
                            NavigationManger.openPickerDialogFragment(fm) { pickerValue ->
                                newEventData.service?.qty = pickerValue.value as Int
                                NavigationManger.openNewLogBookItemFragment(fm, step + 1)
                            }
                            return
                        }
                    }
                }

                3 -> {
                    newEventData.initiator =
                        newEventMetaData.initiators?.data?.firstOrNull { value == it.name }
                    // Step 3 ends the wizard by opening the summary with false instead of a
                    // further step.
                    NavigationManger.openNewLogBookItemSummeryFragment(fm,false)
                    return
                }

                else -> {
                    // An unknown step is only logged, and navigation still moves on to step + 1.
                    Log.wtf("LBVM", "how did you get here??")
                }
            }
            /**
             * Steps 1 and 2 without a quantity advance here; for example, step 1 opens step 2.
             */
            NavigationManger.openNewLogBookItemFragment(fm, step + 1)
        }

        /**
         * Report-flow variant. Steps 1 and 2 only record the pick and do not navigate. Step 2 sets
         * the quantity to 1 for a quantity service that has none yet, and step 3 matches the
         * initiator by code rather than by name before opening the summary with true.
         */
        fun handleNewEventValuePickedFromReport(
            step: Int,
            value: String,
            fm: FragmentManager
        ) {
            when (step) {
                1 -> {
                    newEventData.room = newEventMetaData.rooms?.data?.firstOrNull { value == it.name }
                }

                2 -> {
                    newEventData.service =
                        newEventMetaData.services?.data?.firstOrNull { value == it.code }
                    newEventData.service?.let {
                        if (it.isqty?.toIntOrNull() == 2 && it.qty==null) {
                            it.qty=1
                            return
                        }
                    }
                }

                3 -> {
                    newEventData.initiator =
                        newEventMetaData.initiators?.data?.firstOrNull { value == it.code }
                    NavigationManger.openNewLogBookItemSummeryFragment(fm, true)
                    return
                }

                else -> {
                    Log.wtf("LBVM", "how did you get here??")
                }
            }
        }

        /**
         * Validates the wizard's picks and sends a new event; callback receives null on success or
         * an Error. Checks run in the order room, service, initiator, so only the first missing
         * value is reported. The word "null" in any letter case counts as missing, and so does "
         * NULL " once trimmed. The request body is built on the IO dispatcher, with the image
         * JPEG-compressed and hex-encoded when present.
         */
        fun handleCreateEvent(description: String, image: Bitmap?, callback: (error: Error?) -> Unit) {
            newEventData.description = description
            newEventData.site = this.selectedSite.value?.code ?: "01"
                newEventData.image = image
                // Here isqty is compared as text with "2", whereas the pick handlers parse it as a
                // number. A quantity of null or 0 becomes 1.
                if (newEventData.service?.isqty == "2")
                    newEventData.service?.let {
                        if (it.qty == null || it.qty == 0)
                            it.qty = 1
                    }
            val customer = newEventData.room?.name?.trim()
            val service = newEventData.service?.code?.trim()
            val initiator = newEventData.initiator?.code?.trim()
            if (customer.isNullOrEmpty() || customer.equals("null", true)) {
                callback(Error(-1, "Missing customer/room", "customer is required"))
                return
            }
            if (service.isNullOrEmpty() || service.equals("null", true)) {
                callback(Error(-1, "Missing service", "service is required"))
                return
            }
            if (initiator.isNullOrEmpty() || initiator.equals("null", true)) {
                callback(Error(-1, "Missing initiator", "initiator is required"))
                return
            }
            // Set before sending so that a successful reply is posted flagged as silent; every
            // callback branch clears it again.
            isSilentRefresh = true
            CoroutineScope(Dispatchers.IO).launch {
                val pic = if (newEventData.image != null) {
                    val stream = ByteArrayOutputStream()
                    newEventData.image!!.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                    val byteArray: ByteArray = stream.toByteArray()
                    byteArray.toHex()
                } else null
                val api = {
                    NetworkManager.api.createNewLogbookEvent(
                        NewLogbookEventData(
                            null,
                            newEventData.run {
                                NewEvent(
                                    customer = customer,
                                    description = description,
                                    initiator = initiator,
                                    service = service,
                                    site = this@LogBookViewModel.selectedSite.value?.code
                                        ?: "01",
                                    qty = newEventData.service?.qty,
                                    isPicture = newEventData.image != null,
                                    picture = pic
                                )
                            }
                        )
                    )
                }
                makeAsyncCall(api, object : Callback<ResWithN<LogbookDataItem>> {
                    override fun onResponse(
                        call: Call<ResWithN<LogbookDataItem>?>,
                        response: Response<ResWithN<LogbookDataItem>?>
                    ) {
                        if (response.isSuccessful) {
                            // The caller hears of success before the list is rebuilt from the
                            // reply.
                            callback(null)
                            val body = response.body()

                            NotificationViewModel.updateNotifications(body?.notifications)
                            // A missing list becomes an empty one and is still posted to
                            // logbookLiveData, unlike in the list callback, which skips that post.
                            val list = DataParser().parseLBList(body?.data) ?: emptyList()
                            logbookLiveData.postValue(list)
                            lbItemsList = list.filter { it.siteCode == selectedSite.value?.code }
                            dataFreshness = Date()
                            val selectedItemList = lbItemsList ?: emptyList()
                            val selectedTab = selectedSite.value?.code ?: "01"
                            tabDataMap[selectedTab] = selectedItemList

                            logbookSelectedSiteLiveData.postValue(
                                LDSuccess(
                                    Pair(
                                        tabDataMap[selectedTab]!!,
                                        isSilentRefresh
                                    )
                                )
                            )
                            setProgressState(ProgressState.ENDED)
                            isSilentRefresh = false
                        } else {
                            // The caller shows the refusal and ends its progress, as for a
                            // transport failure.
                            isSilentRefresh = false
                            callback(
                                Error(
                                    response.code(), getErrorMessage(response),
                                    response.message()
                                )
                            )
                            setProgressState(ProgressState.ENDED)
                            Log.e("Logbook Error", response.toString())
                        }
                    }

                    // On a transport failure the caller receives the -1 error.
                    override fun onFailure(call: Call<ResWithN<LogbookDataItem>?>, t: Throwable) {
                        isSilentRefresh = false
                        callback(Error(-1, "", t.message))
                    }
                })
            }
            return
        }

        /**
         * Sends the new due date for lbItem, and the list callback replaces the list with the
         * reply. Remarks are then reloaded for selectedItem, not lbItem, so selectedItem must
         * already be set. eventCode must parse as an Int.
         */
        fun handleChangeDueDate(lbItem: LBDataItem, dueDate: Date) {
            val api = {
                NetworkManager.api.updateLogbookEventDueDate(
                    UpdateDueDateReq(event = EventX(lbItem.eventCode.toInt(), updatedData = UpdatedDataX(dueDate.run {
                        // Formats the date like "05-MAR-2024 14:30" in the device locale, with the
                        // hour of day (the dates the server sends read the same way).
                        SimpleDateFormat("dd-MMM-yyyy HH:mm", Locale.getDefault()).format(dueDate).uppercase()
                    }))))
            }
                makeAsyncCall(api, callback)
                getRemarksLiveData(selectedItem.eventCode)
        }

    /**
     * Copies the text to the system clipboard as a plain-text clip labelled "text", using the
     * application context from App.
     */
    fun copyRemarksClipboard(textToCopy: String) {
        // Get the ClipboardManager
        val clipboard = App.app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // Create a ClipData object
        val clip = ClipData.newPlainText("text", textToCopy)

        // Set the primary clip to the ClipData
        clipboard.setPrimaryClip(clip)

        // Show a message to the user
        Toast.makeText(App.appContext, "Copied", Toast.LENGTH_SHORT).show()
    }
    }
