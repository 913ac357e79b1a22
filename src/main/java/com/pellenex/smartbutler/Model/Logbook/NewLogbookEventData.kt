/*
 * Pairs a new event with filters, which default to a FiltersX built around a default DateRangeX.
 */
package com.pellenex.smartbutler.Model.Logbook

data class NewLogbookEventData(
    val filters: FiltersX? = FiltersX(dateRange = DateRangeX()),
    val newEvent: NewEvent,
)
