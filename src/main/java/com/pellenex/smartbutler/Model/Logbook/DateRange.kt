/*
 * Date range whose first and last bounds are untyped and stay null unless they are supplied.
 */
package com.pellenex.smartbutler.Model.Logbook

data class DateRange(
    val first: Any? = null,
    val last: Any? = null
)
