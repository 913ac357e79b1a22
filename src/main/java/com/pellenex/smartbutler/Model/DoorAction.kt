/*
 * Door actions with their string values; NONE maps to an empty string.
 */
package com.pellenex.smartbutler.Model

enum class DoorAction(val value: String) {
    TO_OPEN("To Open"),
    TO_LOCK("To Lock"),
    NONE("")
}
