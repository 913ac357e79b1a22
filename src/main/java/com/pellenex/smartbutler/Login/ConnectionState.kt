package com.pellenex.smartbutler.Login

// EN - Used by a ConnectViewModel to represent the current connection state in the app
//      outside of the Web Socket connection state

enum class ConnectionState {
    /**
     * Default state; LoginActivity routes it to the connect page.
     */
    NO_CONNECTION,      // No Connection Ip or Address code is set
    CONNECTION_SET,     // Valid Connection IS set but user is not set
    USER_SET,           // User is set and the Web Socket can be started
}
