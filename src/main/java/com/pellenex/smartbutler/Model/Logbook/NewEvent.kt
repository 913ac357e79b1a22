/*
 * Holds the fields of a new logbook event. Customer, initiator, service and site must be given,
 * mode defaults to "normal", and every other field may be null.
 */
package com.pellenex.smartbutler.Model.Logbook

data class NewEvent(
    val customer: String,
    val description: String? = null,
    val initiator: String,
    val mode: String = "normal",
    val qty: Int? = null,
    val received: String? = null,
    val remarks: String? = null,
    val representative: String? = null,
    val service: String,
    val site: String,
    val isPicture: Boolean? = null,
    val picture: String? = null,
)
