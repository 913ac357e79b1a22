/*
 * Holds app-wide constants; REFRESH_INTERVAL is a Long of 30.
 */
package com.pellenex.smartbutler.common

object Consts {

    const val REFRESH_INTERVAL: Long = 30
}
