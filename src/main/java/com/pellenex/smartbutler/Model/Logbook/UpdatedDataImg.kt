/*
 * Update payload holding a single non-null picture string.
 */
package com.pellenex.smartbutler.Model.Logbook

data class UpdatedDataImg(
    val picture: String
)
