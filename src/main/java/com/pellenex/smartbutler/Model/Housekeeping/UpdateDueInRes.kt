/*
 * Response model in which Gson reads the JSON key "isSuccess" into isSuccess, next to a required
 * details object.
 */
package com.pellenex.smartbutler.Model.Housekeeping

import com.google.gson.annotations.SerializedName

data class UpdateDueInRes(
  val details: Details,
  @SerializedName("isSuccess")
  val isSuccess: Boolean
)
