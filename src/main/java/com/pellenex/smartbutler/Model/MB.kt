/*
 * Jackson-mapped MB data; Charges is non-null with no default, unlike Urgent and CheckSum.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

data class MB(
		@JsonProperty("Urgent") val urgent: String = "",
		@JsonProperty("CheckSum") val checkSum: String = "",
		@JsonProperty("Charges") val charges: Charges
)
