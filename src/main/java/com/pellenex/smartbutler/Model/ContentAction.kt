/*
 * Content actions with their string values; NONE maps to an empty string.
 */
package com.pellenex.smartbutler.Model

enum class ContentAction(val value: String) {
    TO_FILL("To Fill"),
    TO_EMPTY("To Empty"),
    NONE("")
}
