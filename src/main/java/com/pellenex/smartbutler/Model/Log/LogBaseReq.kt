/*
 * Log request wrapper; building it with no arguments supplies a Filters whose customers list is
 * null.
 */
package com.pellenex.smartbutler.Model.Log

data class LogBaseReq(
    val filters: Filters = Filters()
)
