/*
 * Wraps the RequestData remark payload, which may be null.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

data class LBRemarkData(@JsonProperty("RequestData") val requestedData: RemarkRequestData?)
