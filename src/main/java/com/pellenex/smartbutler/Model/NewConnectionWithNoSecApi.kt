/*
 * Same connection shape as NewConnection, minus secApi and test. Gson maps isExpWarning and
 * isExpired onto expWarning and licenseExpired.
 */
package com.pellenex.smartbutler.Model

import com.google.gson.annotations.SerializedName

data class NewConnectionWithNoSecApi(
    val api: String,
    val customerName: String,
    val db: String,
    val expired: String,
    val hotelId: String,

    @SerializedName("isExpWarning")
    val expWarning:Boolean,

    @SerializedName("isExpired")
    val licenseExpired: Boolean,
)
