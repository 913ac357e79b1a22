/*
 * Holds one room's minibar record as read by Jackson (root element "Rec") or Gson, and turns its
 * raw string codes into enums and flags through getter methods. Reads never change state.
 * setUrgent and setDnd compare the new value with the current one, record a Param in dirtyParams
 * only when it differs, and then store it. getDirtyParams hands the collected changes to callers.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonIgnore
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import com.google.gson.annotations.SerializedName
import com.pellenex.smartbutler.Network.Param
import com.pellenex.smartbutler.common.Log
import java.io.Serializable

/**
 * Unknown properties in the input are skipped instead of failing deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
@JsonRootName("Rec")
class MBDataItem(
    @JsonProperty("AddInfo") val addInfoInit: String? = null,
    @JsonProperty("BlockEdit")@SerializedName("blockEdit") val blockEdit: String = "",
    @JsonProperty("NAME")@SerializedName("room") val name: String = "",
    @JsonProperty("MB_PRIORITY") private var priority: String = "",
    @JsonProperty("MB_STATUS")@SerializedName("contentStatus") private val status: String? = "",
    @JsonProperty("HK_DND")@SerializedName("urgent") private var dnd: String? = "",
    @JsonProperty("MB_TEXT") val text: String? = "",
    @JsonProperty("IsOut") val out: String = "",
    @JsonProperty("IsTodayDeparture") val todayDeparture: String = "",
    @JsonProperty("AC")@SerializedName("contentAction") val ac: String? = "",
    @JsonProperty("AC2")@SerializedName("doorAction") val ac2: String? = "",
    @JsonProperty("ST2")@SerializedName("doorStatus") val doorStatus: String? = null,
    @JsonProperty("NS") val notStatistics: String = "",
    @JsonProperty("MB_OOS") var missingItem: String? = "",
    var prioritySetter: String = "",
   val roomStatus : String?="",
   @SerializedName("isOos") val isOos: Boolean = false,
    @SerializedName("description") val description: String? = null,
    @SerializedName("updateUser") val updateUser: String? = null,
    @SerializedName("noPost") val noPost: Boolean? = false
    ) : Serializable{
    /**
     * Kept out of Jackson and keyed by each Param's key, so repeated changes to one field leave
     * only the latest Param.
     */
    @JsonIgnore
    private val dirtyParams: MutableMap<String, Param> = mutableMapOf()

    /**
     * addInfoInit wins when non-null; otherwise the text is built, e.g. doorStatus "Locked",
     * description "Late", updateUser "u1" gives "[Locked] Late, u1", and all three null give "".
     */
    fun getAddInfo(): String {
        return addInfoInit ?: "${(doorStatus == "Locked").let { if (it) "[Locked] " else "" }}${
            description?.let { "${it}, " } ?: ""
        }${updateUser ?: ""}"
    }
    /**
     * "1" when out is "1" or the room is Vacant; otherwise "" for an Unknown room and "2" for
     * anything else, a null roomStatus included.
     */
    fun isOut(): String{
       return if(out != "1" && roomStatus != "Vacant")
           if (roomStatus != "Unknown") "2" else ""
       else "1"
    }

    // check isTodayDeparture
    fun isTodayDeparture(): String{
        // "1" when todayDeparture is "1" or the room is Occupied.
        return if(todayDeparture != "1" && roomStatus != "Occupied")  ""
        else "1"
    }

    /**
     * Accepts both numeric and word codes; "Urgent", null and unknown codes all map to NONE.
     */
    fun getDnd(): Dnd {
        return when (dnd) {
            "Urgent" ->  Dnd.NONE
            "Refused" ->  Dnd.REFUSED
            "0" -> Dnd.NONE
            "1" -> Dnd.DND
            "2" -> Dnd.REFUSED
            "DND" -> Dnd.DND
            else -> Dnd.NONE
        }
    }

    // Stores the value in prioritySetter; the urgent flag itself is changed via setUrgent
    fun setPriority(priority: String){
        prioritySetter = priority
    }


    /**
     * Reads priority, not prioritySetter.
     */
    fun isUrgent(): Boolean {
        return priority == "1"
    }

    /**
     * Null or unrecognised text gives UNKNOWN, and NONE is never returned.
     */
    fun getStatus(): MiniBarStatus {
        return when (status) {
            "Charged" -> MiniBarStatus.CHARGED
            "Refilled" -> MiniBarStatus.REFILLED
            "Empty" -> MiniBarStatus.EMPTY
            "Unknown" -> MiniBarStatus.UNKNOWN
            "Visited" -> MiniBarStatus.VISITED
            else -> MiniBarStatus.UNKNOWN
        }
    }

    fun getDoorAction(): DoorAction {
        return when (ac2) {
            "To Open" ->{
                DoorAction.TO_OPEN
            }
            "To Lock" ->{
                DoorAction.TO_LOCK
            }
            else -> DoorAction.NONE
        }
    }
    /**
     * Maps the current door state onto the same DoorAction values: Opened gives TO_OPEN and Locked
     * gives TO_LOCK.
     */
    fun getDoorStatusAction(): DoorAction {
        return when (doorStatus) {
            "Opened" ->{
                DoorAction.TO_OPEN
            }
            "Locked" ->{
                DoorAction.TO_LOCK
            }
            else -> DoorAction.NONE
        }
    }


    fun getContentAction(): ContentAction {
            return when (ac) {
                "To Fill" -> {
                    ContentAction.TO_FILL
                }
                "To Empty" -> {
                    ContentAction.TO_EMPTY
                }
                else -> ContentAction.NONE
                    }
            }
    /**
     * Only the exact string "1" blocks editing.
     */
    fun mbBlockEditStatus(): Boolean {
            return blockEdit == "1"
        }

    /**
     * priority is compared before it is overwritten, so only a real change is recorded. For
     * example, "" followed by true records "1".
     */
    fun setUrgent(urgent: Boolean) {
        val boolString = if (urgent) "1" else "0"
        if (boolString != priority) {
            addDirtyParam(Param("MB_Priority", boolString))
        }
        priority = boolString
    }

    /**
     * Compares with the normalised current value, so raw codes "1" and "DND" count as the same
     * state.
     */
    fun setDnd(dnd: Dnd) {
        if (dnd.value !=  getDnd().value) {
            addDirtyParam(Param("HK_DND", dnd.value))
        }
        this.dnd = dnd.value
    }

    /**
     * A null param is dropped, but it is still logged.
     */
    private fun addDirtyParam(param: Param?) {
        Log.e("param", param.toString())
        param?.let {
            dirtyParams[it.key] = it
        }
    }

    fun getDirtyParams(): List<Param> {
        return dirtyParams.values.toList()
    }
    /**
     * The Elvis operator binds tighter than ||, so a null missingItem counts as false before isOos
     * is checked.
     */
    fun isOutOfStock(): Boolean {
        return missingItem?.isNotEmpty() ?: false || isOos
    }
    /**
     * An empty list stores "", which leaves isOutOfStock false unless isOos is set.
     */
    fun setOutOfStock(oos: List<Int>) {
        missingItem = oos.joinToString(",")
    }

    /**
     * missingItem "3,7" gives ["3","7"]; when only isOos is true and missingItem is "", the split
     * gives a single empty string.
     */
    fun itemsOutOfStock(): List<String> {
        return if (isOutOfStock())
            missingItem?.split(",") ?: emptyList()
        else emptyList()
    }
}
