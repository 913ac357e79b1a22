/*
 * Wraps one EventDetails under the field name event.
 */
package com.pellenex.smartbutler.Model.Logbook

data class LogbookDetailsReq(
    val event: EventDetails
)
