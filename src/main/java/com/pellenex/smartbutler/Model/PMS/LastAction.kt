/*
 * Pairs a text description with its time, both kept as strings.
 */
package com.pellenex.smartbutler.Model.PMS

data class LastAction(
        val text: String,
        val time: String
)
