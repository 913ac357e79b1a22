/*
 * Maps a remark's JSON "user", "time" and "text" fields; the public getters return empty strings
 * where those fields are null.
 */
package com.pellenex.smartbutler.Model.Logbook

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Remarks(
    @SerializedName("user")
    val userInit: String?,

    @SerializedName("time")
    val timeInit: String?,

    @SerializedName( "text")
    val textInit: String?
) : Serializable{
    val user get() = userInit ?: ""
    val time get() = timeInit ?: ""
    /**
     * Puts each arrow on its own line, so "a ->b" becomes "a\n->b".
     */
    val text get() = textInit?.replace(" ->", "\n->") ?: ""
}
