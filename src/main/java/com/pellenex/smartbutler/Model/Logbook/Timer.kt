/*
 * Holds a timer's date-time and status; name reads the JSON "name" field, or an empty string when
 * that field is null.
 */
package com.pellenex.smartbutler.Model.Logbook

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Timer(
    val dateTime: DateTime,
    @SerializedName("name")
    val initName: String?,
    val status: String,
) : Serializable{
    val name get() = initName ?: ""
}
