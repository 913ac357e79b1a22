/*
 * Same envelope as Response, except that RequestData holds a single T directly instead of a
 * RequestData list.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

data class SingleObjectResponse<T>(
    @JsonProperty("User")
    val user: User?,
    @JsonProperty("Appl")
    val appl: Appl?,
    @JsonProperty("RequestData")
    val requestData: T?,
    @JsonProperty("Notification")
    val notification: Notification?
)
