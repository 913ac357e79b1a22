/*
 * Holds one phone book record that Jackson fills from upper-case keys such as NAME and PHONE. Only
 * jbInc is non-nullable and has no default.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import java.io.Serializable

/**
 * Rec names the root element when Jackson writes this object with a root name.
 */
@JsonRootName("Rec")
class PhoneBookItem(
    @JsonProperty("JB_INC")
    val jbInc: String,
    @JsonProperty("NAME")
    val name: String? = null,
    @JsonProperty("PHONE")
    val phone: String? = null,
    @JsonProperty("DESCRIPTION")
    val description: String? = null,
    @JsonProperty("EMAIL")
    val email: String? = null,
    @JsonProperty("USER_CODE")
    val code: String? = null
) : Serializable
