/*
 * Gson reads the keys recv, total and urgent into the Init fields, and each getter below returns
 * one of them as a String.
 */
package com.pellenex.smartbutler.Model.Notifications

import com.google.gson.annotations.SerializedName

data class Lb (
    val checkSum: String,
    @SerializedName("recv")
    val recvInit: Int,
    val site: String,
    @SerializedName("total")
    val totalInit: String,
    @SerializedName("urgent")
    val urgentInit: Int
){
    val urgent: String
        get() = urgentInit.toString()
    /**
     * totalInit is already a String, so total returns the same text unchanged.
     */
    val total: String
        get() = totalInit.toString()
    /**
     * An Int such as 5 comes back as "5".
     */
    val recv: String
        get() = recvInit.toString()
}
