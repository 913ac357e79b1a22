/*
 * Jackson-mapped HK data with Urgent and CheckSum, both defaulting to empty strings.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

data class HK(
		@JsonProperty("Urgent") var urgent: String = "",
		@JsonProperty("CheckSum") var checkSum: String = ""
)
