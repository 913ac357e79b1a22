/*
 * Update payload holding one required doDate string, with no default.
 */
package com.pellenex.smartbutler.Model.Logbook

data class UpdatedDataX(
    val doDate: String
)
