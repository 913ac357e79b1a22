/*
 * Minibar item: integer code and value plus two boolean flags.
 */
package com.pellenex.smartbutler.Model.Minibar

data class Item(
    val code: Int,
    val setBis: Boolean,
    val setOos: Boolean,
    val value: Int
)
