/*
 * Nests a Charges object next to its own checkSum and an Int urgent that the urgent getter returns
 * as a String.
 */
package com.pellenex.smartbutler.Model.Notifications

import com.google.gson.annotations.SerializedName

data class Mb (
    val charges: Charges,
    val checkSum: String,
    @SerializedName("urgent")
    val urgentInit: Int
){
    val urgent: String
        get() = urgentInit.toString()
}
