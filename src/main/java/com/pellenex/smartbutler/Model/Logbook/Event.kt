/*
 * Logbook event read from the JSON keys "code" and "updatedData", and the Kotlin type declares
 * both as non-null.
 */
package com.pellenex.smartbutler.Model.Logbook

import com.google.gson.annotations.SerializedName

data class Event(
    @SerializedName("code")
    val code: Int,
    @SerializedName("updatedData")
    val updatedData: UpdatedData
)
