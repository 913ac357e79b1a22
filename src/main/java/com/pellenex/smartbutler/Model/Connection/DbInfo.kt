/*
 * Carries a customer name, server time and time zone, all as plain strings.
 */
package com.pellenex.smartbutler.Model.Connection

data class DbInfo(
    val customerName: String,
    val serverTime: String,
    val timeZone: String
)
