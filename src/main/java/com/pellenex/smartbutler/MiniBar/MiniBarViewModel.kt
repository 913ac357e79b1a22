/*
 * Backs the minibar room list and its edit, charge and report screens. The room list loads through
 * makeNetworkCall, and the base class filters and sorts it with searchCondition and sortByName.
 * Room status changes, the room list load and minibar charges all report back through the same
 * inherited callback. getItemsOos fills metaLiveData, and handleSubmitEdit later reads that value
 * to map its amounts to item codes, so the fetch must finish before a submit.
 * getMinibarChargeReport groups charged rooms by floor for chargeReportLiveData, and
 * getMiniBarRefillSummary totals those floors per item.
 */
package com.pellenex.smartbutler.MiniBar

import android.app.Activity
import android.app.AlertDialog
import android.content.Context

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.Base.BaseViewModel
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Base.LDSuccess
import com.pellenex.smartbutler.Base.LiveDataState
import com.pellenex.smartbutler.Base.ProgressState
import com.pellenex.smartbutler.Base.ProgressViewModel
import com.pellenex.smartbutler.Model.Dnd
import com.pellenex.smartbutler.Model.Housekeeping.UpdateHkMbReq
import com.pellenex.smartbutler.Model.MBDataItem
import com.pellenex.smartbutler.Model.MBMetaData
import com.pellenex.smartbutler.Model.MBMetaList
import com.pellenex.smartbutler.Model.Minibar.Charge
import com.pellenex.smartbutler.Model.Minibar.Item
import com.pellenex.smartbutler.Model.Minibar.MiniBarChargeFloor
import com.pellenex.smartbutler.Model.Minibar.MiniBarRoomReq
import com.pellenex.smartbutler.Model.Minibar.MinibarChardRoom
import com.pellenex.smartbutler.Model.Minibar.MinibarChargeReq
import com.pellenex.smartbutler.Model.Minibar.MinibarOOS
import com.pellenex.smartbutler.Model.getLocalizedValue
import com.pellenex.smartbutler.Network.Error
import com.pellenex.smartbutler.Network.NetworkManager
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.common.NavigationManger

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class MiniBarViewModel : BaseViewModel<MBDataItem>() {

    override val TAG: String = MiniBarViewModel::class.java.simpleName

    var isRefillReportOpen = MutableLiveData<Boolean>()

    /**
     * Written only by getItemsOos; handleSubmitEdit reads its current value directly, so a missing
     * or failed load leaves submits with no item codes.
     */
    private val _metaLiveData = MutableLiveData<LiveDataState<MBMetaList>>()
    val metaLiveData: LiveData<LiveDataState<MBMetaList>>
        get() = _metaLiveData

    private val _chargeReportLiveData = MutableLiveData<LiveDataState<List<MiniBarChargeFloor>>>()
    val chargeReportLiveData: LiveData<LiveDataState<List<MiniBarChargeFloor>>>
        get() = _chargeReportLiveData

    /**
     * A room matches when its name, add info, text or localized status contains the query,
     * ignoring case; each field is checked only when the earlier ones fail. A null text counts as
     * no match.
     */
    override fun searchCondition(item: MBDataItem,recentSearch:String?): Boolean {
        // Check if name contains the search query
        if (!item.name.contains(recentSearch.toString(), ignoreCase = true)) {
            // The add Info
            if(item.getAddInfo().contains(recentSearch.toString(), ignoreCase = true) != true){
                //The text
                if (item.text?.contains(recentSearch.toString(), ignoreCase = true) != true) {
                    //The status
                    if (item.getStatus().getLocalizedValue(App.currentActivity ?: App.app).contains(recentSearch.toString(), ignoreCase = true) == false) {
                        return false;
                    }
                }
            }
            return true
        }
        return true
    }

    /**
     * No arrival filtering applies here; rooms pass through in their received order.
     */
    override fun filterByArrival(items: List<MBDataItem>): List<MBDataItem> {
        return items
    }

    override fun sortByName(items: List<MBDataItem>): List<MBDataItem> {

        // Names compare as strings, not numbers, so "101" sorts before "99".
        return items.sortedBy {
            it.name
        }
    }

    override fun makeNetworkCall() {
        NetworkManager.makeAsyncCall({
            NetworkManager.api.getMinibarRooms()
        }, callback)
    }

    /**
     * Toggles DND: a room already in DND gets clearDND, and any other state, REFUSED included,
     * gets setDND.
     */
    fun handleDnd(item: MBDataItem) {
        val req = if (item.getDnd() == Dnd.DND) {
            UpdateHkMbReq(listOf(item.name), "urgent", "clearDND")
        } else {
            UpdateHkMbReq(listOf(item.name), "urgent", "setDND")
        }
        updateItem(item, req)
    }

    fun handleRefuse(item: MBDataItem) {
        val req = if (item.getDnd() == Dnd.REFUSED) {
            // clear refused
            UpdateHkMbReq(listOf(item.name), "urgent", "clearRefused")
        } else {
            // setRefused
            UpdateHkMbReq(listOf(item.name), "urgent", "setRefused")
        }
        updateItem(item, req)
    }

    /**
     * Sends clearUrgent when the room is urgent and setUrgent otherwise.
     */
    fun handleUrgent(item: MBDataItem) {
        updateItem(item, UpdateHkMbReq(listOf(item.name), "urgent", if (item.isUrgent()) "clearUrgent" else "setUrgent"))
    }

    /**
     * A null item sends nothing. The reply goes to the same inherited callback as makeNetworkCall.
     */
    private fun updateItem(item: MBDataItem?, req: UpdateHkMbReq) {
        item?.let {
            NetworkManager.makeAsyncCall({
                NetworkManager.api.updateMinibar(req)
            }, callback)
        }
    }

    fun handleEdit( fragmentManager: FragmentManager?, item: MBDataItem) {
        // The out-of-stock fetch is asynchronous, so the editor can open before metaLiveData holds
        // the item list.
        getItemsOos(item)
        fragmentManager?.let {
            NavigationManger.openEditMiniBar(fragmentManager, item)
        }
    }

    fun handleHistory( fragmentManager: FragmentManager?, item: MBDataItem?) {
        fragmentManager?.let {
            NavigationManger.openActivityLog(it, item?.name, true)
        }
    }

    fun handlePieChart(fragmentManager: FragmentManager?) {
        fragmentManager?.let {
            NavigationManger.openPieChartDialog(it, true)
        }
    }

    /**
     * Transport failures post error code -3. Success posts only when the reply has oosItems and
     * the user's tables hold minibar items; otherwise nothing is posted and the previous value
     * stays.
     */
    fun getItemsOos(item: MBDataItem) {
        NetworkManager.makeAsyncCall({
            NetworkManager.api.getMinibarOOS(MiniBarRoomReq(item.name))
        }, object : Callback<MinibarOOS> {
            override fun onFailure(call: Call<MinibarOOS>, t: Throwable) {
                _metaLiveData.postValue(LDError(Error(-3, t.message, t.message)))
            }

            override fun onResponse(call: Call<MinibarOOS>, response: Response<MinibarOOS>) {
                if (response.isSuccessful) {
                    response.body()?.let {
                        if (it.oosItems != null) {
                            val metaDataList: List<MBMetaData>? = Repository.userInfo?.allTables?.miniBarItems
                            // Codes become strings so handleMissingItems can test them against the
                            // string item code.
                            val oosItems = response.body()?.oosItems?.map { it.toString() }.orEmpty()
                            metaDataList?.let {
                                _metaLiveData.postValue(LDSuccess(MBMetaList(it, oosItems)))
                            }
                        }
                    }
                } else {
                    _metaLiveData.postValue(LDError(Error(response.code(), NetworkManager.getErrorMessage(response), response.message())))
                }
            }
        })
    }

    fun setChargeReportLiveData(floors: List<MiniBarChargeFloor>) {
        _chargeReportLiveData.postValue(LDSuccess(floors))
    }

    /**
     * Marks progress as started, fetches the charge log, drops rooms with no charges, groups the
     * rest into floor labels, then posts the floors and passes them to LastRefillReport. Progress
     * ends on every path.
     */
    fun getMinibarChargeReport(ctx: Context) {
        ProgressViewModel.setProgressState(ProgressState.STARTED)
        NetworkManager.makeAsyncCall({
            NetworkManager.api.getMiniBarChargeLog()
        }, object : Callback<List<MinibarChardRoom>> {
            override fun onResponse(call: Call<List<MinibarChardRoom>>, response: Response<List<MinibarChardRoom>>) {
                if (response.isSuccessful) {
                    val charges = response.body()?.filter { it.charges.isNotEmpty() }.orEmpty()

                    val roomsByFloor = mutableMapOf<String, MutableList<MinibarChardRoom>>()

                    // Separate room by Floor
                    charges.forEach { room ->
                        val roomName = room.roomName
                        // Worked labels: "7" gives Floor 0, "305" gives Floor 3, "1204" gives
                        // Floor 12, and "12345" or "A12" give General. An empty name passes the
                        // all-digits test and lands in Floor 0.
                        val floorLabel = when {
                            roomName.length > 4 || !roomName.all { it.isDigit() } -> "General"//Could have a typical GTI234 Or an X
                            roomName.length <= 2 -> "Floor 0"
                            roomName.length == 3 -> "Floor ${roomName.first()}"
                            roomName.length == 4 -> "Floor ${roomName.substring(0, 2)}"
                            else -> "General"
                        }
                        // Add the room to the corresponding floor label
                        roomsByFloor.getOrPut(floorLabel) { mutableListOf() }.add(room)
                    }

                    // Build the final list of MiniBarChargeFloor map of floor labels and Rooms
                    val finaldata = roomsByFloor.map { (k, v) ->
                        MiniBarChargeFloor(floorName = k, rooms = v)
                    }

                    _chargeReportLiveData.postValue(LDSuccess(finaldata))
                    //Update the Data
                    LastRefillReport.updateData(finaldata, ctx = ctx)
                    ProgressViewModel.setProgressState(ProgressState.ENDED)
                } else {
                    _chargeReportLiveData.postValue(LDError(Error(response.code(), NetworkManager.getErrorMessage(response), response.message())))
                }
                ProgressViewModel.setProgressState(ProgressState.ENDED)
            }

            override fun onFailure(call: Call<List<MinibarChardRoom>>, t: Throwable) {
                _chargeReportLiveData.postValue(LDError(Error(-3, t.message, t.message)))
                ProgressViewModel.setProgressState(ProgressState.ENDED)
            }
        })
    }

    /**
     * Flattens every charge on every floor, sums the counts per item name and sorts the names.
     * Water 2 plus Water 1 and Cola 3 give ["3 x Cola", "3 x Water"].
     */
    fun getMiniBarRefillSummary(floors: List<MiniBarChargeFloor>): List<String> {
        // Combine all rooms from all floors
        val allRooms = mutableListOf<MinibarChardRoom>()
        floors.forEach { floor ->
            allRooms.addAll(floor.rooms)
        }

        // Combine all charges from all rooms
        val allCharges = mutableListOf<Charge>()
        allRooms.forEach { room ->
            allCharges.addAll(room.charges)
        }

        // Group charges by itemName
        val groupedCharges = allCharges.groupBy { it.itemName }

        // Sort the grouped charges by itemName
        val sortedGroupedCharges = groupedCharges.toSortedMap()


        // Map the sorted charges to a list of summary strings
        return sortedGroupedCharges.map { (itemName, charges) ->
            val totalCount = charges.sumOf { it.count }
            "$totalCount x $itemName"
        }
    }


    /**
     * Charges one item with amount 0. The first flag is true when the code is in the out-of-stock
     * list and the second when it is not. A non-numeric code makes toInt throw.
     */
    fun handleMissingItems(oos: List<String>, itemCode: String, item: MBDataItem) {
        NetworkManager.makeAsyncCall({
            NetworkManager.api.chargeMinibar(MinibarChargeReq(arrayListOf(Item(itemCode.toInt(), oos.contains(itemCode), !oos.contains(itemCode), 0)), item.name))
        }, callback)
    }

    /**
     * Amounts are positional: amounts[i] belongs to the i-th metadata item. Only positive amounts
     * become charge items.
     */
    fun handleSubmitEdit(item: MBDataItem?, refiled: Boolean, amounts: IntArray, activity: Activity) {
        var stringAmounts = ""
        var status: String
        var index = 0
        val items = arrayListOf<Item>()
        val miniBarItemsList: List<MBMetaData>? = (_metaLiveData.value as? LDSuccess<MBMetaList>)?.data?.items

        miniBarItemsList?.let { list ->
            amounts.forEach {
                if (it > 0) {
                    // The index follows amounts, so amounts longer than the metadata list make
                    // list[index] throw.
                    items.add(Item(list[index].code.toInt(), false, false, it))
                    stringAmounts += "${list[index].code}=$it,"
                }
                index++
            }
        }

        // For amounts [0, 2, 0], stringAmounts is "code=2,", so the status is Refilled or Charged
        // depending on refiled. All zeros, or no metadata, give Visited.
        status = if (stringAmounts.removeSuffix(",").isNotEmpty()) (if (refiled) "Refilled" else "Charged") else "Visited"

        if (item != null) {
            if (status == "Visited") {
                // A visit only updates the content status and then leaves the screen.
                updateItem(item, UpdateHkMbReq(listOf(item.name), "contentStatus", status))
                activity.onBackPressed()
            } else if (status == "Charged" || status == "Refilled") {
                val user = Repository.user
                // Charges are blocked when the user has the noPostVacantRoom permission and the
                // room is vacant or flagged noPost. The dialog shows and the screen stays open.
                if ((user?.perm?.noPostVacantRoom == true) && (item.roomStatus == "Vacant" || item.noPost == true)) {
                    AlertDialog.Builder(activity).setTitle("Charges are not permitted for this room.")
                            .setPositiveButton(activity.getString(R.string.ok)) { dialog, which -> dialog.dismiss() }
                            .show()
                } else {
                    NetworkManager.makeAsyncCall({
                        NetworkManager.api.chargeMinibar(MinibarChargeReq(items, item.name, refiled))
                    }, callback)
                    // Leaves the screen right away, without waiting for the charge reply.
                    activity.onBackPressed()
                }
            }
        }
    }

    fun handleContentAction(item: MBDataItem) {
        // A room marked "To Fill" is set to Refilled; any other state sends Empty.
        updateItem(item, UpdateHkMbReq(listOf(item.name), "contentStatus", if (item.ac.toString() == "To Fill") "Refilled" else "Empty"))
    }

    fun handleDoorAction(item: MBDataItem) {
        // Toggles the door: Locked becomes Opened, and any other value becomes Locked.
        updateItem(item, UpdateHkMbReq(listOf(item.name), "doorStatus", if (item.doorStatus == "Locked") "Opened" else "Locked"))
    }

}
