/*
 * Lists three visibility states: no buttons, only the left, or only the right.
 */
package com.pellenex.smartbutler.SmartHK

enum class ButtonsState {
    GONE,
    LEFT_VISIBLE,
    RIGHT_VISIBLE
}
