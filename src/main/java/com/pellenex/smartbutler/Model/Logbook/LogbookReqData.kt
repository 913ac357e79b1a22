/*
 * Bundles Filters with an isGraph flag, so LogbookReqData() needs no arguments.
 */
package com.pellenex.smartbutler.Model.Logbook

data class LogbookReqData(
    val filters: Filters = Filters(),
    val isGraph: Boolean = false
)
