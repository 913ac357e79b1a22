/*
 * Serializable Dnd states mapped to codes "0" to "2"; NO_UPDATE uses an empty string.
 */
package com.pellenex.smartbutler.Model

import java.io.Serializable

enum class Dnd(val value: String): Serializable {
    NONE("0"),
    DND("1"),
    REFUSED("2"),
    NO_UPDATE("")
}
