/*
 * Event variant that pairs an integer code with an UpdatedDataImg payload in place of UpdatedData.
 */
package com.pellenex.smartbutler.Model.Logbook

data class EventImg(
    val code: Int,
    val updatedData: UpdatedDataImg
)
