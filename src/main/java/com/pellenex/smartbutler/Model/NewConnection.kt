/*
 * Describes a connection and its license state as parsed by Gson. SerializedName maps
 * isExpWarning, isExpired and isTest onto differently named properties.
 */
package com.pellenex.smartbutler.Model

import com.google.gson.annotations.SerializedName

data class NewConnection(
    val api: String,
    val secApi: String? = null,
    val customerName: String,
    val db: String,
    val expired: String,
    val hotelId: String,

    @SerializedName("isExpWarning")
    val expWarning:Boolean,

    @SerializedName("isExpired")
    val licenseExpired: Boolean,

    @SerializedName("isTest")
    val test:String?=null

)
