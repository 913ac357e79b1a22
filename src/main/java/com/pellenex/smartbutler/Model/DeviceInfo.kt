/*
 * Plain immutable holder for device name, identifiers, OS and version strings.
 */
package com.pellenex.smartbutler.Model

data class DeviceInfo(
        val deviceName: String,
        val gsmId: String,
        val os: String,
        val udId: String,
        val ver: String
)
