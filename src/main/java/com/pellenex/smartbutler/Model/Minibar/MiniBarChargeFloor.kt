/*
 * Wrapped by ListItem.FloorItem; holds a floor name and its rooms' charges.
 */
package com.pellenex.smartbutler.Model.Minibar

data class MiniBarChargeFloor(
    val floorName: String,
    val rooms: List<MinibarChardRoom>)
