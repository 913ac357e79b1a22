/*
 * Describes one minibar item definition, read from a "Rec" element with Jackson names or with Gson
 * names. price and currencyName can be reassigned, and currencyName has no default, so every
 * construction must supply it.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName
import com.google.gson.annotations.SerializedName

@JsonRootName("Rec")
data class MBMetaData(
    @JsonProperty("CODE")@SerializedName("code") val code: String = "",
    @JsonProperty("NAME")@SerializedName("name") val name: String = "",
    @JsonProperty("PRICE")@SerializedName("price") var price: String = "",
    @JsonProperty("MAX")@SerializedName("max") val max: String = "",
    @JsonProperty("CURRENCY_NAME")@SerializedName("currency") var currencyName: String ,
)
