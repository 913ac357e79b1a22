/*
 * Pairs a minimum and a recommended version, both kept as plain strings.
 */
package com.pellenex.smartbutler.Model

data class VersionRes(
    val min: String,
    val recommended: String
)
