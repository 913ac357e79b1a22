package com.pellenex.smartbutler.Model.Connection

/**
 * One row of the login's Provider table: a code and its name.
 */
data class Provider(
    val code: String,
    val name: String
)
