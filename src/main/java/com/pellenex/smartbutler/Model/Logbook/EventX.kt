/*
 * Pairs an integer code with an UpdatedDataX payload for one event.
 */
package com.pellenex.smartbutler.Model.Logbook

data class EventX(
    val code: Int,
    val updatedData: UpdatedDataX
)
