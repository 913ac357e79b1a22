package com.pellenex.smartbutler.Model.Connection

/**
 * One row of the login's CustomerType table: a code and its name.
 */
data class CustomerType(
    val code: String,
    val name: String
)
