package com.pellenex.smartbutler.Model.Housekeeping

/**
 * What an arrivals (due-in) update changed: the number of rooms it updated.
 */
data class Details(
    val updatedRooms: Int
)
