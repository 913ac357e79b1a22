/*
 * Holds an initiator's close mask, code, factor, flags and name.
 */
package com.pellenex.smartbutler.Model.Connection

data class Initiator(
    val closeMask: List<String>,
    val code: String,
    val factor: Int,
    val hotClose: Boolean,
    val just: Boolean,
    val name: String
)
