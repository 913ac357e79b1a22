/*
 * Holds one room record from a "Rec" element: its name and site code, both nullable.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

@JsonRootName("Rec")
class NEDRoom(
    @JsonProperty("NAME") val name: String? = null,
    @JsonProperty("SITE_CODE") val siteCode: String? = null
)
