/*
 * Holds only the server version string from the ver field.
 */
package com.pellenex.smartbutler.Model.Connection

data class Server(
    val ver: String
)
