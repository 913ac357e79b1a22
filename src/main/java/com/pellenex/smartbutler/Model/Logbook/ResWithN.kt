/*
 * Wraps a list response together with its raw notification, the JSON "total" (exposed as
 * occupancy) and "info". Notifications are parsed from the raw notification only when read.
 */
package com.pellenex.smartbutler.Model.Logbook

import com.google.gson.annotations.SerializedName
import com.pellenex.smartbutler.Model.Hdr
import com.pellenex.smartbutler.Model.Notifications.NotificationResponse
import com.pellenex.smartbutler.Parser.DataParser

import java.io.Serializable

data class ResWithN<T>(
    val data: ArrayList<T>,
    private val notification: NotificationResponse,
    @SerializedName( "total")
    val occupancy: Hdr?,
    @SerializedName( "info")
    val info: ExtraInfo?
) : Serializable {
    /**
     * This is a getter, so every read builds a new DataParser and parses the notification again.
     */
    val notifications get() = DataParser().notificationsFromRes(notification)
}
