/*
 * Unlike Lb, recv here is decoded directly as a String, with no conversion getter.
 */
package com.pellenex.smartbutler.Model.Notifications

data class Sms (
    val checkSum: String,
    val recv: String
)
