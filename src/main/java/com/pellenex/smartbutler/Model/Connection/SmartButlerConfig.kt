/*
 * Wraps an optional HkConfig, which defaults to null when omitted.
 */
package com.pellenex.smartbutler.Model.Connection

data class SmartButlerConfig(val hk: HkConfig? = null)
