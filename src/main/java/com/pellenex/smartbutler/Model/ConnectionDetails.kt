/*
 * Holds the address and options for one server connection, plus its NewConnection API data, as a
 * serializable value, and turns them into the SmartHTTP request URL.
 */
package com.pellenex.smartbutler.Model

import java.io.Serializable

data class ConnectionDetails(
    val ip: String,
    val secondaryIp: String? = null,
    val port: String? = null,
    val ssl: Boolean? = false,
    val bridge:Boolean? = false,
    var dbName: String? = null,
    var readbelDbName: String? = null,
    var accessCode: String? = null,
    var apiData: NewConnection? = null
) : Serializable{

    /**
     * Plain concatenation, so a null accessCode adds the text "null" to the key.
     */
    fun pk(): String {
        return ip + accessCode
    }

    fun toBaseUrl(): String {
        val portString = if (port == null) "" else ":${port.trim()}"
        // ssl and bridge are nullable, so null counts as false here.
        val protocol = if (ssl == true) "https" else "http"
        val bridgeWord = if(bridge == true) "BRIDGE-" else ""
        val bridgeQuery = if(bridge == true) "UseBridge=T&" else ""
        val secondaryIp = if(secondaryIp != null) "SecondaryIP=${secondaryIp.trim()}&" else ""

        return "$protocol://$ip$portString/Bin/SmartHTTP-$bridgeWord" + "430.exe?$secondaryIp$bridgeQuery"
    }
}
