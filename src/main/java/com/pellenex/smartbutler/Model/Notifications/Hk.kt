/*
 * Same shape as Charges: a checkSum plus the Gson-read Int urgent, which the urgent getter returns
 * as a String.
 */
package com.pellenex.smartbutler.Model.Notifications

import com.google.gson.annotations.SerializedName

data class Hk (
    val checkSum: String,
    @SerializedName("urgent")
    val urgentInit: Int

){
    val urgent: String
        get() = urgentInit.toString()
}
