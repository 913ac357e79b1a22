/*
 * Gson reads JSON key urgent into an Int, and the urgent getter returns it as text, so 2 becomes
 * "2".
 */
package com.pellenex.smartbutler.Model.Notifications

import com.google.gson.annotations.SerializedName

data class Charges (
    val checkSum: String,
    @SerializedName("urgent")
    val urgentInit: Int
){
    val urgent: String
        get() = urgentInit.toString()
}
