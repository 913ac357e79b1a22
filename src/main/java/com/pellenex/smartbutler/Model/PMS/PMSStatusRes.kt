/*
 * Status response mapped by field name, nesting data-swap, last-action and connection objects
 * beside the server-alive and usage flags.
 */
package com.pellenex.smartbutler.Model.PMS

import com.google.gson.annotations.SerializedName

data class PMSStatusRes(
        @SerializedName("dataSwap")
        val dataSwap: DataSwap,
        val lastAction: LastAction,
        @SerializedName("pmsStatus")
        val pmsStatus: PmsStatus,
        val serverAlive: Boolean,
        val usePMS: Boolean
)
