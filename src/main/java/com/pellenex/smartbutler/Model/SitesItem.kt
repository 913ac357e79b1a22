/*
 * Holds one site record that Jackson maps from uppercase JSON keys, with the nested "Perm" object
 * read into the optional permissions.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

data class SitesItem(
    @JsonProperty("CODE") val code: String = "",
    @JsonProperty("IS_DM") val isDm: String = "",
    @JsonProperty("URGENT_FACTOR") val urgentFactor: String = "",
    @JsonProperty("IS_MAIN") val isMain: String = "",
    @JsonProperty("NAME") val name: String = "",
    @JsonProperty("Perm") val permissions: SitePermissions? = null
)
