/*
 * Groups nullable notification sections, each read by Jackson from an upper-case element name.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper

data class Notification(
    @JsonProperty("HK")
    val hk: HK?,

    @JsonProperty("APPL")
    val appl: Appl?,

    @JsonProperty("MB")
    val mb: MB?,

    @JsonProperty("LB")
    @field:JacksonXmlElementWrapper(useWrapping = true)
    val lb: List<LBItem>?,

    @JsonProperty("SMS")
    val sms: SMS?
)
