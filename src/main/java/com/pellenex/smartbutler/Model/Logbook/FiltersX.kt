/*
 * Filter set like Filters, but with typed list and string fields and an optional activeFilters.
 */
package com.pellenex.smartbutler.Model.Logbook

/**
 * dateRange has no default, so every FiltersX must be given one; openOnly defaults to true.
 */
data class FiltersX(
    val activeFilters: ActiveFilters? = null,
    val customers: List<String>? = null,
    val dateRange: DateRangeX,
    val freeText: String? = null,
    val initiators: List<String>? = null,
    val openOnly: Boolean = true,
    val providers: List<String>? = null,
    val services: List<String>? = null
)
