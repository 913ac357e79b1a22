/*
 * Jackson model for a Site-rooted object; the root name applies only when root wrapping is
 * enabled, and every field defaults to empty.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName( value = "Site")
data class LBItem(
		@JsonProperty("Recv") val recv: String = "",
		@JsonProperty("Urgent") val urgent: String = "",
		@JsonProperty("CheckSum") val checkSum: String = "",
		@JsonProperty("Total") val total: String = ""
)
