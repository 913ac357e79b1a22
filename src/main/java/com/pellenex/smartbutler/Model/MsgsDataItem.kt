/*
 * Holds one message record read from a "Rec" element. id has no default and must always be passed,
 * though it may be null.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import java.io.Serializable

@JsonRootName("Rec")
class MsgsDataItem(
    @JsonProperty("ID")
    val id: String?,
    @JsonProperty("DS")
    val date: String? = null,
    @JsonProperty("TM")
    val text: String? = null,
    @JsonProperty("HR")
    val hr: String? = null
) : Serializable
