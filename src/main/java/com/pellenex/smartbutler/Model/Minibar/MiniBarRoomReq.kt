/*
 * Minibar request body carrying only a single room string.
 */
package com.pellenex.smartbutler.Model.Minibar

data class MiniBarRoomReq(
    val room: String
)
