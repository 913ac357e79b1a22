/*
 * Every field has a default, so Filters() builds a filter with openOnly true, a default
 * DateRange() and all else null.
 */
package com.pellenex.smartbutler.Model.Logbook

/**
 * customers is a string list, while the other filters are typed Any?.
 */
data class Filters(
    val customers: List<String>? = null,
    val dateRange: DateRange = DateRange(),
    val freeText: Any? = null,
    val initiators: Any? = null,
    val openOnly: Boolean = true,
    val providers: Any? = null,
    val services: Any? = null
)
