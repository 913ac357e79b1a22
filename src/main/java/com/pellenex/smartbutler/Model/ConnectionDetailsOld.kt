/*
 * Connection model with no apiData field; otherwise it builds its key and URL exactly like
 * ConnectionDetails.
 */
package com.pellenex.smartbutler.Model

import java.io.Serializable

data class ConnectionDetailsOld(
    val ip: String,
    val secondaryIp: String? = null,
    val port: String? = null,
    val ssl: Boolean? = false,
    val bridge:Boolean? = false,
    var dbName: String? = null,
    var readbelDbName: String? = null,
    var accessCode: String? = null
) : Serializable{

    fun pk(): String {
        return ip + accessCode
    }

    fun toBaseUrl(): String {
        val portString = if (port == null) "" else ":${port.trim()}"
        val protocol = if (ssl == true) "https" else "http"
        val bridgeWord = if(bridge == true) "BRIDGE-" else ""
        val bridgeQuery = if(bridge == true) "UseBridge=T&" else ""
        // port and secondaryIp are trimmed, but ip is used as given.
        val secondaryIp = if(secondaryIp != null) "SecondaryIP=${secondaryIp.trim()}&" else ""

        // The URL always ends in "?" or "&", leaving it ready for further name=value pairs to be
        // appended.
        return "$protocol://$ip$portString/Bin/SmartHTTP-$bridgeWord" + "430.exe?$secondaryIp$bridgeQuery"
    }
}
