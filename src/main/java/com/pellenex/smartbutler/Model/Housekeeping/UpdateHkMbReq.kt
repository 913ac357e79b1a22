/*
 * Request payload that pairs a list of room strings with one type string and one value string.
 */
package com.pellenex.smartbutler.Model.Housekeeping

data class UpdateHkMbReq(val rooms: List<String>,
                         val type: String,
                         val value: String)
