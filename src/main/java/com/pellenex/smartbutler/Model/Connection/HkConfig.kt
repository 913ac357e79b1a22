/*
 * One nullable string setting, editAuthenticator, that defaults to "0" when not passed.
 */
package com.pellenex.smartbutler.Model.Connection

data class HkConfig(
    val editAuthenticator: String? = "0"
)
