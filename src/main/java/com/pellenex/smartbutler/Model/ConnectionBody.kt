package com.pellenex.smartbutler.Model

/**
 * hotelId has no default, so every instance must be given one.
 */
data class ConnectionBody(
    val hotelId: String
) {
}
