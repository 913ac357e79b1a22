/*
 * Carries a single optional timestamp string mapped from JSON by Gson.
 */
package com.pellenex.smartbutler.Model.Logbook

import com.google.gson.annotations.SerializedName

/**
 * The serialized key equals the property name, so renaming the property keeps the JSON key.
 */
data class ExtraInfo(
    @SerializedName("lastDueInUpdateTime")
    val lastDueInUpdateTime: String?
)
