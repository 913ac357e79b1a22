/*
 * Holds one room-and-guest record that Jackson reads from short uppercase keys and Gson from
 * camel-case names. The nullable Init fields keep whatever the parser supplies, and the getters
 * below turn a null into an empty string, so callers always get a non-null String.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The st and gv fields have only Jackson keys and reservationId has only a Gson name, so each of
 * them is filled by just one of the two parsers.
 */
@JsonRootName("Rec")
data class PMSDataItem(
    val roomStatus: String,
    @JsonProperty("RM")
    @SerializedName("room")
    var roomInit: String?="",
    @JsonProperty("GN")
    @SerializedName("guestName")
    val guestNameInit: String? = "",
    @JsonProperty("ST")
    val st: String = "",
    @JsonProperty("GV")
    val gv: String = "",
    @JsonProperty(("GV2"))
    @SerializedName("guestVipId")
    val vipInit: String? = "",
    @JsonProperty(("GG"))
    @SerializedName("guestGroup")
    val groupInit: String? = "",
    @JsonProperty(("GC"))
    @SerializedName("guestCount")
    val countInit: String? = "",
    @JsonProperty(("GL"))
    @SerializedName("guestLang")
    val langInit: String? = "",
    @JsonProperty(("GA"))
    @SerializedName("guestArrival")
    val arrivalInit: String? = "",
    @JsonProperty(("GD"))
    @SerializedName("guestDeparture")
    val departureInit: String? = "",
    @SerializedName("reservationId")
    val reservationId: String? = ""
) : Serializable {
    /**
     * For example, a record whose RM value is null yields room == "" and not null.
     */
    val room: String
    get() {
        return roomInit?:""
    }
    val guestName: String
    get() = guestNameInit?:""
    val vip: String
        get() = vipInit?:""
    val group: String
        get() = groupInit?:""
    val count: String
        get() = countInit?:""
    val lang: String
        get() = langInit?:""
    val arrival: String
        get() = arrivalInit?:""
    val departure: String
        get() = departureInit?:""
}
