/*
 * Same shape as DateRange: first and last bounds are untyped, and both are null by default.
 */
package com.pellenex.smartbutler.Model.Logbook

data class DateRangeX(
    val first: Any? = null,
    val last: Any? = null
)
