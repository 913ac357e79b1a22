/*
 * Log filter with an optional list of customer strings, which is null when no list is given.
 */
package com.pellenex.smartbutler.Model.Log

data class Filters(
    val customers: List<String>? = null
)
