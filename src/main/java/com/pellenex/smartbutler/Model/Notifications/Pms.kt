/*
 * Holds a pmsConnected flag and pmsStatusText, both taken straight from the payload.
 */
package com.pellenex.smartbutler.Model.Notifications

data class Pms (
    val pmsConnected: Boolean,
    val pmsStatusText: String
)
