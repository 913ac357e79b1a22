/*
 * One minibar charge entry: item name, time string and count.
 */
package com.pellenex.smartbutler.Model.Minibar

data class Charge(
    val itemName: String,
    val time: String,
    val count: Int
)
