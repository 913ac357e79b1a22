/*
 * Room states, each with its text label in value. The label for NONE is empty.
 */
package com.pellenex.smartbutler.Model

import java.io.Serializable

enum class RoomStatus(val value: String): Serializable {
    CLEAN("Clean"),
    CLEANING("Cleaning"),
    DIRTY("Dirty"),
    INSPECTED("Inspected"),
    PICK_UP("Pick up"),
    NONE("")
}
