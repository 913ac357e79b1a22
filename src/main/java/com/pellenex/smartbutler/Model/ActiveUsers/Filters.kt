/*
 * Describes a user filter that asks for status "active" with no date range unless told otherwise.
 */
package com.pellenex.smartbutler.Model.ActiveUsers

data class Filters(
    val dateRange: Any? = null,
    val status: String = "active"
)
