/*
 * Due date and time, read from the JSON keys "doDate" and "time".
 */
package com.pellenex.smartbutler.Model.Logbook

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DateTime(
    @SerializedName("doDate")
    val initDueDate: String?,
    @SerializedName("time")
    val initTime: String?
) : Serializable {
    /**
     * Null values come back as empty strings, so callers never need to check for null.
     */
    fun getDueDate(): String = initDueDate ?: ""
    fun getTime(): String = initTime ?: ""
}
