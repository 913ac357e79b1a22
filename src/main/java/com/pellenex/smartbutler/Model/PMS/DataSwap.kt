/*
 * Gson-mapped data-swap state: whether swapping is possible, the last success time as a string,
 * and an optional unavailability flag.
 */
package com.pellenex.smartbutler.Model.PMS

import com.google.gson.annotations.SerializedName

data class DataSwap(
    @SerializedName("canDataSwap")
    val canDataSwap: Boolean,
    val lastSuccTime: String,
        val unavailable: Boolean? = null
)
