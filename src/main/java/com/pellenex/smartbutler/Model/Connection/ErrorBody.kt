/*
 * Error details whose fields all have defaults, so it can be built with no arguments.
 */
package com.pellenex.smartbutler.Model.Connection

data class ErrorBody(
    val message: String = "",
    val id: Int? = null,
    val httpCode: Int? = null,
)
