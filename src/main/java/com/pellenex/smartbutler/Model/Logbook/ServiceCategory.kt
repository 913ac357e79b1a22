package com.pellenex.smartbutler.Model.Logbook

/**
 * One row of the login's service category table: a code and its name.
 */
data class ServiceCategory(
    val code: String,
    val name: String
)
