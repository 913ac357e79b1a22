/*
 * Holds a service's codes, names, site, counters and optional image and permission strings, and is
 * Serializable.
 */
package com.pellenex.smartbutler.Model.Connection

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Jackson skips unknown keys, and Gson fills qty from the isQty key.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class Service(
    val code: String,
    val hotClose: Boolean,
    @SerializedName("isQty") val qty: String = "n/a",
    val name: String,
    val providerCode: String,
    val providerName: String,
    val siteCode: String?,
    val toCall: Int,
    val toFix: Int,
    val imgUrl: String? = "",
    val hkPerm: String? = "",
) : Serializable {

    /**
     * A qty of "n/a" or empty gives null, and any other value, such as "5", gives "2".
     */
    fun isQty(): String? = if (qty == "n/a" || qty.isEmpty()) null else "2"
}
