/*
 * Logbook update request; Gson writes event under the key "event", and filters default to a
 * Filters with a DateRange().
 */
package com.pellenex.smartbutler.Model.Logbook

import com.google.gson.annotations.SerializedName

data class UpdateLogbookReq(
    @SerializedName("event")
    val event: Event,
    val responseByFilters: Boolean = true,
    val filters: Filters = Filters(
        dateRange = DateRange()
    )
)
