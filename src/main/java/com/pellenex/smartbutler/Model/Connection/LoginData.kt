/*
 * Groups the login response sections, each read by Gson from its annotated key.
 */
package com.pellenex.smartbutler.Model.Connection

import com.google.gson.annotations.SerializedName

data class LoginData(
    @SerializedName("allTables") val allTables: AllTables,
    @SerializedName("dbInfo") val dbInfo: DbInfo,
    @SerializedName("globalInfo") val globalInfo: GlobalInfo,
    @SerializedName("server") val server: Server,
    @SerializedName("userInfo") val userInfo: UserInfo,
    @SerializedName("sbConfig") val sbConfig: SbConfig? = null
)
