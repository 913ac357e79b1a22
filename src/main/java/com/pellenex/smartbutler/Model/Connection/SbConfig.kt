/*
 * Wraps an optional SmartButlerConfig, which defaults to null.
 */
package com.pellenex.smartbutler.Model.Connection

data class SbConfig(
    val smartButler: SmartButlerConfig? = null
)
