/*
 * Carries one string under Data, which is empty when not given.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

data class RemarkRequestData(
    @JsonProperty("Data")
    val data: String = ""
)
