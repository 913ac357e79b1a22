/*
 * Holds a "Rec" record with DEF_INT and SITE_CODE, both optional strings defaulting to null.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("Rec")
class NEDDefs(
    @JsonProperty("DEF_INT") val defInt: String? = null,
    @JsonProperty("SITE_CODE") val siteCode: String? = null
)
