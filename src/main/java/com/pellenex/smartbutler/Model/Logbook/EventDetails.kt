/*
 * Event that carries only an integer code and no update payload.
 */
package com.pellenex.smartbutler.Model.Logbook

data class EventDetails(
    val code: Int
)
