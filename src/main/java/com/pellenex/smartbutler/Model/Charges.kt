/*
 * Holds the Urgent and CheckSum strings, both empty when absent.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

data class Charges(
    @JsonProperty("Urgent")
    val urgent: String = "",
    @JsonProperty("CheckSum")
    val checkSum: String = ""
) {
}
