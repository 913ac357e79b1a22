package com.pellenex.smartbutler.Network

import java.net.URLEncoder

/**
 * One request parameter; as text it is the "&key=value" part of a query.
 */
data class Param(val key: String, val value: String?) {
    /**
     * A null value gives an empty value ("&a="); encoding is form-style, so a space becomes "+".
     */
    override fun toString(): String = "&$key=${URLEncoder.encode(value ?: "", "UTF-8")}"
}
