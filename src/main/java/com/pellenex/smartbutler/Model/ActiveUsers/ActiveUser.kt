/*
 * Holds one user record whose fields are read through Gson, with @SerializedName tying two
 * properties to the JSON keys "isRotation" and "userName". It implements Serializable.
 */
package com.pellenex.smartbutler.Model.ActiveUsers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActiveUser(
    val deviceDescription: String,
    @SerializedName("isRotation") val isRotation: Int? = 0,
    val lang: String? = "",
    val lastUpdate: String="",
    val name: String? = "",
    val notificationId: String? = "",
    val os: String? = "",
    val permission: String? = "",
    val status: String? = "",
    val udid: String? = "",
    val userDept: List<String>,
    @SerializedName("userName") val userNameInit: String? = "",
    val userSite: List<String>,
    val version: String? = ""
) : Serializable {
    /**
     * Gives the "userName" value stored in userNameInit, or an empty string when that value is
     * null, so callers always get a non-null name.
     */
    val userName get() = userNameInit ?: ""
}
