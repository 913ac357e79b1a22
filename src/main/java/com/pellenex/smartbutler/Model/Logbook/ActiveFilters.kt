/*
 * Logbook filter state kept as six required strings, one for each filterable field, including free
 * text.
 */
package com.pellenex.smartbutler.Model.Logbook

data class ActiveFilters(
    val customer: String,
    val freeText: String,
    val initiator: String,
    val provider: String,
    val service: String,
    val status: String
)
