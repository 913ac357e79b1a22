/*
 * Holds one "Rec" record with a name, a code and an integer priority, all optional and null when
 * absent.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("Rec")
class NEDInitiator(
    @JsonProperty("NAME") val name: String? = null,
    @JsonProperty("CODE") val code: String? = null,
    @JsonProperty("PRIORITY") val priority: Int? = null
)
