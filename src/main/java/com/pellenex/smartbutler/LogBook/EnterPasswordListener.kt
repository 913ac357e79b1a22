/*
 * Receives the result of the password screen: a matching password or a cancel.
 */
package com.pellenex.smartbutler.LogBook

interface EnterPasswordListener {
    fun correctPassword()
    fun cancel()
}
