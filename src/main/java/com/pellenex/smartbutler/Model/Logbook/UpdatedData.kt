/*
 * Changed logbook fields; every field is nullable and defaults to null, and closeMethod accepts
 * any type.
 */
package com.pellenex.smartbutler.Model.Logbook

import com.google.gson.annotations.SerializedName

data class UpdatedData(
    @SerializedName("closeMethod")
    val closeMethod: Any? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("remarks")
    val remarks: String? = null
)
