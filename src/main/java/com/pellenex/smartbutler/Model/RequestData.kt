/*
 * A generic envelope that pairs a checksum and an optional Hdr with a nullable list of T items.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

/**
 * In XML, useWrapping puts the list items inside one enclosing element instead of listing them
 * flat.
 */
data class RequestData<T>(
    @JsonProperty("CheckSum")
    val checkSum: String = "",
    @JsonProperty("Hdr")
    val header: Hdr? = null,
    @JsonProperty("Data")
    @JacksonXmlProperty(localName = "Data")
    @field:JacksonXmlElementWrapper(useWrapping = true)
    val data: List<T>?
)
