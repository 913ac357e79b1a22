/*
 * Holds five preference values as strings bound by Jackson to capitalized names.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Every field defaults to empty, so User can default to UserPref(); only RecLimitInt and
 * UrgentRecvAfter are read-only.
 */
data class UserPref(
    @JsonProperty("UrgentUseRecv")
    var urgentUseRecv: String = "",
    @JsonProperty("RecLimitInt")
    val recLimitInt: String = "",
    @JsonProperty("UrgentRecvAfter")
    val urgentRecvAfter: String = "",
    @JsonProperty("UrgentVal")
    var urgentVal: String = "",
    @JsonProperty("UrgentCycle")
    var urgentCycle: String = ""
)
