/*
 * Models one logbook ticket read from JSON by Gson, with several JSON keys mapped onto raw "Init"
 * fields. Derived getters turn those raw values into display strings: null fields become defaults,
 * booleans become "1"/"0" flags, and timer details are read from fixed list positions. Status is
 * stored as a name and exposed as a two-digit code, and its setter maps a code back to the name.
 */
package com.pellenex.smartbutler.Model.Logbook

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Implements Serializable, so Java serialization also needs every stored value, including the
 * Timer and Remarks elements and the Any fields, to be serializable.
 */
data class LogbookDataItem(
    val DEPT_CODE: String,
    val arrival: String,
    val close: String?,
    val closeMethod: Any,
    val closed: String?,
    val company: Any,
    @SerializedName("cust")
    val room: String,
    val customerType: String,
    val departure: String,
    @SerializedName("description")
    val descriptionInit: String?,
    val eventCode: String,
    val group: String,
    @SerializedName("guestName")
    val guestNameInit: String?,
    val guestNumber: String,
    val initiator: String,
    val initiatorName: String,
    val isAlert: Boolean,
    val isFlags: Boolean,
    val isPicture: Boolean,
    val isPush : Int,
    val isRemarks: Boolean,
    val isSuccess: Boolean,
    val lang: String,
    val occupants: String,
    val priority: Int,
    val provided: Any,
    val provider: String,
    val qty: Int? = null,
    val received: String,
    val representative: String,
    @SerializedName("service")
    val serviceName: String,
    val serviceCode: String,
    val siteCode: String,
    val siteName: String,
    @SerializedName("status")
    var statusInit: String,
    val ticketNumber: Int,
    @SerializedName("timeLeft")
    val timeLeftInit: String,
    val timers: List<Timer>?,
    val title: String,
    val todo: String,
    val tvip: String,
    val userReceived: String,
    val urgentInit: String?,
    val vip: String,
    val visited: Int? = null,
    @SerializedName("remarks")
    val remarksData: List<Remarks>?,
    @SerializedName("isFuture")
    val isFuture : Boolean
): Serializable {

    // A missing urgency value reads as "0".
    val urgent: String
        get() = this.urgentInit ?: "0"

    // Uses timer index 3, the same timer as providedDate. A null list or dateTime gives "", but a
    // list with fewer than four entries throws IndexOutOfBoundsException.
    val dueDate: String
        get() = this.timers?.get(3)?.dateTime?.getDueDate() ?: ""

    // Joins timer 0's formatted time and its name with a space. The next three getters do the same
    // with timers 1, 3 and 4.
    val createdDate: String
        get() = this.timers?.get(0)?.dateTime?.getTime() + " " + this.timers?.get(0)?.name

    val notifiedDate: String
        get() = this.timers?.get(1)?.dateTime?.getTime() + " " + this.timers?.get(1)?.name

    val providedDate: String
        get() = this.timers?.get(3)?.dateTime?.getTime() + " " + this.timers?.get(3)?.name

    val closedDate: String
        get() = this.timers?.get(4)?.dateTime?.getTime() + " " + this.timers?.get(4)?.name

    val guestName: String
        get() = this.guestNameInit ?: ""

    val description: String
        get() = this.descriptionInit ?: ""

    // When isRemarks is true, returns the first remark's text, or "true" if the list or that text
    // is null. An empty list throws.
    val remarks: String
        get() = if (this.isRemarks) this.remarksData?.get(0)?.text ?: "true" else ""

    val hasPicture: String
        get() = if (this.isPicture) "1" else "0"

    val timeLeft: String
        get() = this.timeLeftInit

    val alert: String
        get() = if (this.isAlert) "1" else "0"

    // Maps a stage name to its code, for example "Provided" gives "04". Any other name gives
    // "-01".
    var status: String
        get() = when (statusInit) {
            "Created" -> "01"
            "Notified" -> "02"
            "Visited" -> "03"
            "Provided" -> "04"
            "Closed" -> "05"
            else -> "-01"
        }
        set(value) {
            // Reverses the getter's mapping. An unknown code stores "-01", and the getter then
            // also returns "-01".
            statusInit = when (value) {
                "01" -> "Created"
                "02" -> "Notified"
                "03" -> "Visited"
                "04" -> "Provided"
                "05" -> "Closed"
                else -> "-01"
            }
        }
}
