/*
 * Left and right click callbacks by item position, each defaulting to no action.
 */
package com.pellenex.smartbutler.SmartHK

interface SwipeControllerActions {
    fun onLeftClicked(position: Int) {}
    fun onRightClicked(position: Int) {}
}
