/*
 * Lists minibar states, each carrying its server text; the NONE value is empty.
 */
package com.pellenex.smartbutler.Model

import java.io.Serializable

enum class MiniBarStatus(val value: String) : Serializable {
    CHARGED("Charged"),
    REFILLED("Refilled"),
    VISITED("Visited"),
    EMPTY("Empty"),
    UNKNOWN("Unknown"),
    NONE("")
}
