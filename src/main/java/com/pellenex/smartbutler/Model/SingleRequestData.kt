/*
 * Holds one optional T under NewEventData, with RequestData as the root name when Jackson wraps
 * it.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("RequestData")
class SingleRequestData<T> (
    @JsonProperty("NewEventData")
    val data: T? = null
)
