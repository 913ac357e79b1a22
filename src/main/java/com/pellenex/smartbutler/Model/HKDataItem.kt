/*
 * Holds one room's housekeeping record as read from JSON and turns its raw string fields into
 * display text and enum states. The setters for status, dnd and urgency compare the new value with
 * the stored field. When they differ, they record a Param in a private map keyed by the param's
 * key, so getDirtyParams yields at most one pending change per key, the latest one.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonRootName
import com.google.gson.annotations.SerializedName
import com.pellenex.smartbutler.Model.Housekeeping.HkTraces
import com.pellenex.smartbutler.Network.Param
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("Rec")
data class HKDataItem(
    @SerializedName("isSkipper") var isSkipper: Boolean? = null,
    @SerializedName("disabledEdit") val disabledEdit: Boolean? = null,
    @SerializedName("blockEdit") val blockEdit: String = "",
    @SerializedName("updateUser") val userNameInit: String? = null,
    @SerializedName("urgent") var hkDnd: String? = "0",
    @SerializedName("cleanStatus") var hkStatus: String = "",
    val hkText: String = "",
    var out: String = "",
    val room: String = "",
    var hkPriority: String = "", // 0 or 1
    @SerializedName("traceCount") var tracesCount: Any? = "",
    @SerializedName("logbookEventCount") var openReport: String = "",
    @SerializedName("supervisor") var sv_name: String? = "",
    @SerializedName("cleaner") var hk_name: String? = "",
    var todayDeparture: String = "",
    val notStatistics: String = "",
    @SerializedName("roomStatus") val roomStatus: String? = "",
    val priority: String? = "",
    var newPriority: String? = "",
    @SerializedName("traces") val traces: List<HkTraces>? = null,
    var hkNewStatus: String = roomStatus ?: "",
    @SerializedName("description") val description: String? = null,
    @SerializedName(value = "subPriority", alternate = ["subPriority "]) val subPriority: String? = null,
    @SerializedName("nextArrival") val nextArrival: String? = null,
    val addInfoInit: String = "",
    @SerializedName("guestCount") val guestCount: String? = null,
    @SerializedName("badType") val badType: String? = null,
    @SerializedName("needChangeBedSheet") val needChangeBedSheet: Boolean = false,
    @SerializedName("credit") val credit: String = ""
) : Serializable {

    // A null isSkipper reads as false, though setIsSkipper can store null.
    fun getIsSkipper(): Boolean = isSkipper == true

    fun setIsSkipper(skipper: Boolean?) {
        isSkipper = skipper
    }

    val name: String
        get() = room

    val addInfo: String
        get() {
            // A non-blank addInfoInit replaces the built summary entirely.
            if (addInfoInit.isNotBlank()) {
                return addInfoInit
            }

            // Example: roomStatus "Occupied", guestCount "2", needChangeBedSheet true, credit "3"
            // and the other nullable fields null give "Ad/Ch: 2,  @ x 3, "; credit must parse
            // above 1, so "1" or "abc" adds nothing, and guests are omitted for "Vacant".
            return (if (roomStatus != "Vacant" && !guestCount.isNullOrEmpty()) "Ad/Ch: $guestCount, " else "") +
                (if (badType != null) "$badType, " else "") +
                (if (needChangeBedSheet) " @ " else "") +
                (if ((credit.toFloatOrNull() ?: 0F) > 1F) "x $credit, " else "") +
                (if (subPriority != null) "Pr: $subPriority, " else "") +
                (if (description != null) "$description, " else "") +
                (if (userNameInit != null) "$userNameInit, " else "") +
                (nextArrival ?: "")
        }

    val userName: String
        get() = userNameInit ?: ""

    // out "1" is checked first, so it yields "1" even when roomStatus is "Unknown"; a null
    // roomStatus falls to "2".
    val isOut: String
        get() = when {
            out == "1" || roomStatus == "Vacant" -> "1"
            roomStatus == "Unknown" -> ""
            else -> "2"
        }

    val isTodayDeparture: String
        get() = when {
            // An occupied room counts as departing today even when todayDeparture is not "1".
            todayDeparture == "1" || roomStatus == "Occupied" -> "1"
            else -> ""
        }

    // Only newPriority is written; no dirty param is recorded.
    fun setPriority(priority: String) {
        newPriority = priority
    }

    var status: RoomStatus
        get() {
            // Any other text, including the empty default, maps to NONE.
            return when (hkStatus) {
                "Clean" -> RoomStatus.CLEAN
                "Dirty" -> RoomStatus.DIRTY
                "Cleaning" -> RoomStatus.CLEANING
                "Pick up" -> RoomStatus.PICK_UP
                "Inspected" -> RoomStatus.INSPECTED
                else -> RoomStatus.NONE
            }
        }
        set(status) {
            // hkStatus is never updated here, so each set is compared with the loaded value and
            // the new value goes only to hkNewStatus.
            if (hkStatus != status.value) {
                this.addDirtyParam(Param("HK_STATUS", status.value))
            }

            this.hkNewStatus = status.value
        }

    var dnd: Dnd
        get() {
            // "Urgent" reads as no DND; urgency is read through isUrgent instead.
            return when (hkDnd) {
                "Urgent" -> Dnd.NONE
                "Refused" -> Dnd.REFUSED
                // 0 None; 1 Dnd; 2 Refused
                "0" -> Dnd.NONE
                "1" -> Dnd.DND
                "2" -> Dnd.REFUSED
                "DND" -> Dnd.DND
                else -> Dnd.NONE
            }
        }
        set(dnd) {
            // hkDnd is updated after the check, so repeating the same value adds no further param.
            if (dnd.value != hkDnd) {
                this.addDirtyParam(Param("HK_DND", dnd.value))
            }
            hkDnd = dnd.value
        }

    var isUrgent: Boolean
        get() {
            // Either a priority of "1" or an urgent field of "Urgent" counts as urgent.
            return hkPriority == "1" || hkDnd == "Urgent"
        }
        set(urgent) {
            val priority = if (urgent) "1" else "0"

            if (priority != this.hkPriority) {
                this.addDirtyParam(Param("HK_PRIORITY", priority))
            }

            // Only hkPriority changes; a hkDnd of "Urgent" is left as it is.
            hkPriority = priority // 0 or 1
        }

    // Only "1" blocks editing; any other value, including empty, allows it.
    fun hkBlockEditStatus() = blockEdit == "1"

    // Excluded from Jackson; a later change for the same key replaces the earlier entry.
    @JsonIgnore
    private val dirtyParams: MutableMap<String, Param> = mutableMapOf()

    private fun addDirtyParam(param: Param) {
        dirtyParams[param.key] = param
    }

    fun getDirtyParams(): List<Param> {
        // Returns a new list in the map's insertion order.
        return dirtyParams.values.toList()
    }

    // An empty or "0" count means no open reports; any other string counts as open.
    fun hasOpenReports(): Boolean {
        return openReport != ""
                && openReport != "0"
    }
}
