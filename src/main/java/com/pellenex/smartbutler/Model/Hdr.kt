/*
 * Header counts readable by both Jackson and Gson, which map each field to a different JSON key;
 * all fields default to null.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.google.gson.annotations.SerializedName

class Hdr(
		@SerializedName("totalRooms") @JsonProperty("PMS_TOT_COUNT") val pmsTotalCout: Int? = null,
		@SerializedName("occupied") @JsonProperty("PMS_OCC_COUNT") val pmsOccCout: Int? = null,
		@SerializedName("occupiedPercentage") @JsonProperty("PMS_OCC_PERS") val pmsOccPercent: String? = null)
