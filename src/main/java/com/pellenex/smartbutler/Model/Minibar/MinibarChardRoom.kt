/*
 * One room's charges; Gson reads the JSON key "room" into roomName.
 */
package com.pellenex.smartbutler.Model.Minibar

import com.google.gson.annotations.SerializedName

data class MinibarChardRoom(
    @SerializedName("room")
    val roomName: String,
    @SerializedName("charges")
    val charges: List<Charge>
    )
