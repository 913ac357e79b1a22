/*
 * Callback receiving the PickerValue a user taps in a picker.
 */
package com.pellenex.smartbutler.common

interface OnValuePickedListener {
    fun valuePicked(value: PickerValue)
}
