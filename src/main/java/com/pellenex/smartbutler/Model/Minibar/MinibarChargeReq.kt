/*
 * Request body for charging minibar items to a room, with the refill flag defaulting to false.
 */
package com.pellenex.smartbutler.Model.Minibar

data class MinibarChargeReq (
    val items: ArrayList<Item>,
    val room: String,
    val isRefilled: Boolean = false
)
