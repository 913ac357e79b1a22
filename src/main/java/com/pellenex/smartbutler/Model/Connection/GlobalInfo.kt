/*
 * Holds five Boolean feature switches; a Gson annotation ties the noPostVacantRoom field
 * explicitly to its JSON key.
 */
package com.pellenex.smartbutler.Model.Connection

import com.google.gson.annotations.SerializedName

data class GlobalInfo(
    @SerializedName("noPostVacantRoom")
    val noPostVacantRoom: Boolean,
    val useHk: Boolean,
    val useLb: Boolean,
    val useMb: Boolean,
    val usePms: Boolean
)
