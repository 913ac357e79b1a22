/*
 * Same shape as Providers: a nullable HKDataItem list read from Data.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

data class Rooms(
    @JsonProperty("Data")
    val data: List<HKDataItem>?
)
