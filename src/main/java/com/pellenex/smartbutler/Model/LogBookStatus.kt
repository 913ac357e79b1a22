/*
 * Log book statuses numbered 1 through 6, with Unknown last.
 */
package com.pellenex.smartbutler.Model

enum class LogBookStatus(val value: Int) {
    Created(1),
    Notified(2),
    Visited(3),
    Provided(4),
    Closed(5),
	Unknown(6)
}
