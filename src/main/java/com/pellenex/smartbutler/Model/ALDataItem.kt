/*
 * Describes one activity record per room, readable both from uppercase Jackson fields such as ROOM
 * and TIME_STAMP and from camel-case Gson fields such as room and actionTime. Every text field
 * defaults to empty, and nullable charge values are turned into plain values by the two getters.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import com.google.gson.annotations.SerializedName

/**
 * Jackson uses Rec as the wrapper name only when root wrapping is on; hkDnd and userCode have no
 * Gson name, while priceInit, itemName and itemCount have no Jackson name.
 */
@JsonRootName("Rec")
data class ALDataItem(
    @field:SerializedName("room")
    @JsonProperty("ROOM")
    val room: String = "",
    @field:SerializedName("actionTime")
    @JsonProperty("TIME_STAMP")
    val timeStamp: String = "",
    @JsonProperty("HK_DND")
    val hkDnd: String = "",
    @field:SerializedName("action")
    @JsonProperty("ACTION")
    val action: String = "",
    @field:SerializedName("description")
    @JsonProperty("DESCRIPTION")
    val description: String = "",
    @JsonProperty("UserCode")
    val userCode: String = "",
    @field:SerializedName("userName")
    @JsonProperty("UserName")
    val userName: String = "",
    @field:SerializedName("chargeAction")
    @JsonProperty("ACTION2")
    val action2Init: String? = "",
    @field:SerializedName("price")
    val priceInit: Float? = null,
    @field:SerializedName("chargeItemName")
    val itemName: String? = null,
    @field:SerializedName("chargeItemCount")
    val itemCount: Int? = null
) {
    /**
     * A missing price reads as 0f, so a record without a price gives 0f, never null.
     */
    val price: Float
        get() = priceInit ?: 0f

    /**
     * A null ACTION2 or chargeAction value reads as an empty string.
     */
    val action2: String
        get() = action2Init ?: ""

}
