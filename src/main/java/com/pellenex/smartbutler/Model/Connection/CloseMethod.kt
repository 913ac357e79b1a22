package com.pellenex.smartbutler.Model.Connection

/**
 * One row of the login's CloseMethod table: a code and its name.
 */
data class CloseMethod(
    val code: String,
    val name: String
)
