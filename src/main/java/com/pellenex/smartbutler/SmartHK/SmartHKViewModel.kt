/*
 * Backs the housekeeping room list. It loads rooms through the base view model's shared callback
 * and supplies its search, sort and arrival-filter rules. User taps become local edits on an
 * HKDataItem, which updateItem then decides whether to send. proceedWithUpdate can issue up to
 * three separate requests for one item, and all of them report to that same callback. The
 * navigation helpers return without effect when no FragmentManager is given.
 */
package com.pellenex.smartbutler.SmartHK

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Base.BaseViewModel
import com.pellenex.smartbutler.Base.ProgressState
import com.pellenex.smartbutler.Base.ProgressViewModel
import com.pellenex.smartbutler.Errors.InfoDialogData
import com.pellenex.smartbutler.Model.Dnd
import com.pellenex.smartbutler.Model.HKDataItem
import com.pellenex.smartbutler.Model.Housekeeping.UpdateDueInRes
import com.pellenex.smartbutler.Model.Housekeeping.UpdateHkMbReq
import com.pellenex.smartbutler.Model.RoomStatus
import com.pellenex.smartbutler.Model.getLocalizedValue
import com.pellenex.smartbutler.Network.Error
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.common.NavigationManger

import java.net.URI

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class SmartHKViewModel : BaseViewModel<HKDataItem>() {

    /**
     * Holds a scanned QR result. updateItem sets it back to null after every update attempt, so
     * observers see it cleared.
     */
    val qrScanResult = MutableLiveData<String?>()

    override val TAG: String
        get() = "SmartHKViewModel"

    override fun makeNetworkCall() {
        NetworkManager.makeAsyncCall({ NetworkManager.api.getHousekeepingRooms() }, callback = callback)
    }

    /**
     * Matches case-insensitively across five fields. The status is compared by its localized
     * label, resolved through the current activity or, if there is none, the application.
     */
    override fun searchCondition(item: HKDataItem, recentSearch: String?): Boolean {
        return (item.addInfo.contains(recentSearch.toString(), ignoreCase = true) ||
                item.hkText.contains(recentSearch.toString(), ignoreCase = true) ||
                item.userName.contains(recentSearch.toString(), ignoreCase = true) ||
                item.name.contains(recentSearch.toString(), ignoreCase = true) ||
                item.status.getLocalizedValue(App.currentActivity ?: App.app).contains(recentSearch.toString(), ignoreCase = true))
    }

    override fun sortByName(items: List<HKDataItem>) = items.sortedBy { it.name }

    override fun filterByArrival(items: List<HKDataItem>): List<HKDataItem> {
        // Keeps only items whose nextArrival is neither null nor empty.
        return items.filter { !it.nextArrival.isNullOrEmpty() }
    }

    fun handleActivityLog(fm: FragmentManager?, id: String?) {
        fm ?: return
        NavigationManger.openActivityLog(fm, id)
    }

    fun handleReportIssue(fm: FragmentManager?, item: HKDataItem) {
        fm ?: return
        NavigationManger.openActivityReportIssue(fm, item)
    }

    fun handlePieChart(fm: FragmentManager?) {
        fm ?: return
        NavigationManger.openPieChartDialog(fm, false)
    }

    fun handleOpenDetails(fm: FragmentManager?, item: HKDataItem) {
        fm ?: return
        NavigationManger.openRoomDetails(fm, item)
    }

    /**
     * Toggles only between DND and NONE, so an item marked REFUSED becomes DND. The action key is
     * recorded before sending so the update can carry it.
     */
    fun handleDnd(item: HKDataItem) {
        if (item.dnd == Dnd.DND) {
            item.setPriority("clearDND")
            item.dnd = Dnd.NONE
        } else {
            item.setPriority("setDND")
            item.dnd = Dnd.DND
        }
        updateItem(item, hasPermission = true)
    }

    /**
     * Mirrors handleDnd, so an item marked DND becomes REFUSED.
     */
    fun handleRefused(item: HKDataItem) {
        if (item.dnd == Dnd.REFUSED) {
            item.setPriority("clearRefused")
            item.dnd = Dnd.NONE
        } else {
            item.setPriority("setRefused")
            item.dnd = Dnd.REFUSED
        }
        updateItem(item, hasPermission = true)
    }

    fun handleUrgent(item: HKDataItem) {
        // The key is chosen from the value before the flip. For example, false gives "setUrgent"
        // and isUrgent then becomes true.
        item.setPriority(if (item.isUrgent) "clearUrgent" else "setUrgent")
        item.isUrgent = !item.isUrgent
        updateItem(item, hasPermission = true)
    }

    fun handleAction(item: HKDataItem) {
        // Advances one step along DIRTY, CLEANING, CLEAN, INSPECTED. INSPECTED and any other
        // status stay as they are, yet updateItem still runs.
        val newStatus = when (item.status) {
            RoomStatus.DIRTY -> RoomStatus.CLEANING

            RoomStatus.CLEANING -> RoomStatus.CLEAN

            RoomStatus.CLEAN -> RoomStatus.INSPECTED

            else -> item.status
        }
        item.status = newStatus
        updateItem(item, hasPermission = true)
    }

    /**
     * Sends when hasPermission is true, when item is null, or when there is no pending status
     * change. For example, hkStatus "1" with hkNewStatus "2" and no permission skips sending.
     */
    fun updateItem(item: HKDataItem?, isSkipper: Boolean = false, skipperValue: String? = null, hasPermission: Boolean = false) {
        // Without permission, a pending status change is not sent
        if (hasPermission || item?.let { it.hkNewStatus?.isNotEmpty() == true && it.hkStatus != it.hkNewStatus } != true) {
            proceedWithUpdate(item, isSkipper, skipperValue)
        }

        // Runs whether or not anything was sent.
        qrScanResult.value = null
    }

    private fun proceedWithUpdate(item: HKDataItem?, isSkipper: Boolean, skipperValue: String?) {
        // Progress is started before any check, so it also starts when item is null or has no
        // dirty params.
        isSilentRequest = false
        ProgressViewModel.setProgressState(ProgressState.STARTED)
        item?.let {
            // The status and priority requests need dirty params. The skipper request below is
            // checked separately.
            if (it.getDirtyParams().isNotEmpty()) {
                // A status request goes out only when hkNewStatus differs from the current
                // hkStatus.
                if (it.hkNewStatus.isNotEmpty() && it.hkStatus != it.hkNewStatus) {
                    NetworkManager.makeAsyncCall({
                        NetworkManager.api.updateHousekeeping(UpdateHkMbReq(
                                rooms = listOf(it.name),
                                type = "cleanStatus",
                                value = it.hkNewStatus))
                    }, callback = callback)
                }
                if (!it.newPriority.isNullOrEmpty()) {
                    NetworkManager.makeAsyncCall({
                        NetworkManager.api.updateHousekeeping(UpdateHkMbReq(
                                rooms = listOf(it.name),
                                type = "urgent",
                                value = it.newPriority!!))
                    }, callback = callback)
                }
            }
            // The skipper value is sent with type "urgent", the same type as the priority request.
            if (isSkipper && !skipperValue.isNullOrEmpty())
                NetworkManager.makeAsyncCall({
                    NetworkManager.api.updateHousekeeping(UpdateHkMbReq(
                            rooms = listOf(it.name),
                            type = "urgent",
                            value = skipperValue))
                }, callback = callback)
        }
    }

    fun handleTraces(fm: FragmentManager?, item: HKDataItem) {
        // Joins the trace texts with a blank line between them, and a null entry adds an empty
        // string. The dialog opens only when traces is non-null and fm is present.
        val text = item.traces?.joinToString(separator = "\n\n") { it?.text.orEmpty() }
        text?.let {
            fm?.let {
                NavigationManger.openDialogFragment(fm, InfoDialogData(
                        text,
                        item.name,
                        App.appContext.getString(R.string.s_Close),
                        R.drawable.icn_address))
            }
        }
    }

    fun getNeedQRScan(): Boolean {
        // Control-panel permission skips the scan entirely.
        if (Repository.user?.perm?.controPanel == true) return false
        // Here && binds tighter than ||: "2" always requires a scan, while "1" requires one unless
        // recovery is "1".
        if (Repository.userInfo?.sbConfig?.smartButler?.hk?.editAuthenticator == "2" ||
                Repository.userInfo?.sbConfig?.smartButler?.hk?.editAuthenticator == "1" &&
                Repository.user?.perm?.recovery != "1")
            return true
        return false
    }

    fun getParameterFromUri(uriString: String, paramName: String): String? {
        try {
            val uri: URI = URI(uriString)
            val query: String = uri.query ?: return null
            for (param in query.split("&")) {
                val index: Int = param.indexOf("=")
                // Pieces with no "=" or with an empty name are skipped.
                if (index > 0) {
                    val name: String = param.substring(0, index)
                    val value: String = param.substring(index + 1)
                    if (name == paramName) {
                        return value
                    }
                }
            }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    /**
     * Refreshes the room list only when the response is successful and its body reports isSuccess.
     * Other responses are ignored.
     */
    fun updateArrivals(fm: FragmentManager) {
        NetworkManager.makeAsyncCall({ NetworkManager.api.updateHKDueIn() }, callback = object : Callback<UpdateDueInRes> {
            override fun onResponse(call: Call<UpdateDueInRes>, response: Response<UpdateDueInRes>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    if (body != null && body.isSuccess) {
                        refreshData(false)
                    }
                }
            }

            override fun onFailure(call: Call<UpdateDueInRes>, t: Throwable) {
                // Network failures show an error dialog built from the throwable's message.
                Error(0, t.message, t.message).showErrorDialog(fm)
            }

        })
    }
}
