/*
 * Gson reads the isSuccess key into success for a resync reply.
 */
package com.pellenex.smartbutler.Model

import com.google.gson.annotations.SerializedName

data class PmsResyncRes(
    @SerializedName("isSuccess")
    val success: Boolean
)
