package com.pellenex.smartbutler.Model.Minibar

// Sealed class untuk item floor dan room
sealed class ListItem {
    /**
     * isExpanded is a var, so the floor row's expand state is changed in place.
     */
    data class FloorItem(val floor: MiniBarChargeFloor, var isExpanded: Boolean = false) : ListItem()
    data class RoomItem(val room: MinibarChardRoom) : ListItem()
}
