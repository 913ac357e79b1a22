/*
 * Pairs an integer code with a name.
 */
package com.pellenex.smartbutler.Model.Connection

data class Flag(
    val code: Int,
    val name: String
)
