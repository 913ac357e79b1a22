/*
 * Same connection model as ConnectionDetails, except that apiData holds a
 * NewConnectionWithNoSecApi; the key and URL are built the same way.
 */
package com.pellenex.smartbutler.Model

import java.io.Serializable

data class ConnectionDetailsNoSecApi(
    val ip: String,
    val secondaryIp: String? = null,
    val port: String? = null,
    val ssl: Boolean? = false,
    val bridge:Boolean? = false,
    var dbName: String? = null,
    var readbelDbName: String? = null,
    var accessCode: String? = null,
    var apiData: NewConnectionWithNoSecApi? = null
) : Serializable{

    fun pk(): String {
        return ip + accessCode
    }

    fun toBaseUrl(): String {
        val portString = if (port == null) "" else ":${port.trim()}"
        val protocol = if (ssl == true) "https" else "http"
        val bridgeWord = if(bridge == true) "BRIDGE-" else ""
        val bridgeQuery = if(bridge == true) "UseBridge=T&" else ""
        val secondaryIp = if(secondaryIp != null) "SecondaryIP=${secondaryIp.trim()}&" else ""

        return "$protocol://$ip$portString/Bin/SmartHTTP-$bridgeWord" + "430.exe?$secondaryIp$bridgeQuery"
    }
}
