/*
 * Connection flag with text and time strings; each annotation gives the JSON key, which is
 * identical to the property name.
 */
package com.pellenex.smartbutler.Model.PMS

import com.google.gson.annotations.SerializedName

data class PmsStatus(
        @SerializedName("text")
        val text: String,
        @SerializedName("time")
        val time: String,
        @SerializedName("connected")
        val connected: Boolean
)
