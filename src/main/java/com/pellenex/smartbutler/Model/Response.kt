/*
 * A top-level reply that pairs User, Appl and Notification with a RequestData list of T. Any part
 * may be null.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

data class Response<T>(
    @JsonProperty("User")
    val user: User?,
    @JsonProperty("Appl")
    val appl: Appl?,
    @JsonProperty("RequestData")
    val requestData: RequestData<T>?,
    @JsonProperty("Notification")
    val notification: Notification?
)
