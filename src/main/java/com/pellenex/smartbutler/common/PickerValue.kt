/*
 * Picker row: shown title, arbitrary payload value, and a selection flag.
 */
package com.pellenex.smartbutler.common

class PickerValue(
    val title: String,
    val value: Any?
) {
    var selected = false
}
