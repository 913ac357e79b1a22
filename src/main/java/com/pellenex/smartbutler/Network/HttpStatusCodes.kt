package com.pellenex.smartbutler.Network

/**
 * Text for an HTTP status code, where the server sent none of its own.
 */
object HttpStatusCodes {
    /**
     * Any code not listed here, including -1, gives "HTTP error <code>", for example "HTTP error
     * 418".
     */
    fun getErrorMessage(code: Int): String = when (code) {
        400 -> "Bad request"
        401 -> "Unauthorized"
        403 -> "Forbidden"
        404 -> "Not found"
        408 -> "Request timeout"
        429 -> "Too many requests"
        500 -> "Internal server error"
        502 -> "Bad gateway"
        503 -> "Service unavailable"
        504 -> "Gateway timeout"
        else -> "HTTP error $code"
    }
}
