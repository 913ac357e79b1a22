/*
 * Wraps a list of records of any type read from a wrapping "Data" XML element; data stays null
 * when the element is absent.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlProperty

class NEDContainer<T>(
    @JsonProperty("Data")
    @JacksonXmlProperty(localName = "Data")
    @field:JacksonXmlElementWrapper(useWrapping = true)
    val data: List<T>? = null
)
