/*
 * Wraps oosItems, a list of integer values, with no further logic.
 */
package com.pellenex.smartbutler.Model.Minibar

data class MinibarOOS (
	val oosItems: List<Int>
)
