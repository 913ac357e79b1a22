package com.pellenex.smartbutler.Model.Connection

/**
 * One row of the login's Lang table: a code and its name.
 */
data class Lang(
    val code: String,
    val name: String
)
