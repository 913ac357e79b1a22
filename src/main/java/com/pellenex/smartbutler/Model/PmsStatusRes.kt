/*
 * Gson reads the inResync key into inReSync, the only field here.
 */
package com.pellenex.smartbutler.Model

import com.google.gson.annotations.SerializedName

data class PmsStatusRes(
    @SerializedName("inResync")
    val inReSync: Boolean
)
