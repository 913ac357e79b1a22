/*
 * Holds a user's authorization token, super-user flag, permission level and list, code, name and
 * language; @SerializedName tells Gson which JSON keys fill the annotated fields.
 */
package com.pellenex.smartbutler.Model.Connection

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("AuthorizationToken")
    val authorizationToken:String?,
    @SerializedName("isSuperUser")
    val superUser:Boolean,
    @SerializedName("permissionLevel")
    val permissionLevel:Int,
    val permissions:List<Permission>,
    val userCode:String,
    val userName:String,
    val lang:String = "")
