/*
 * Jackson reads a nullable list of HKDataItem from the Data key.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

data class Providers(
    @JsonProperty("Data")
    val data: List<HKDataItem>?
)
