/*
 * Holds a Recv string and a CheckSum, both empty by default.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

data class SMS(
    @JsonProperty("Recv")
    val recv: String = "",
    @JsonProperty("CheckSum")
    val checkSum: String = ""
)
