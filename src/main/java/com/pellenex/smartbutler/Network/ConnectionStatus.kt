/*
 * Connection states: logged off, connected, or failed.
 */
package com.pellenex.smartbutler.Network

enum class ConnectionStatus {
    LOGOFF,
    CONNECTED,
    ERROR,
}
