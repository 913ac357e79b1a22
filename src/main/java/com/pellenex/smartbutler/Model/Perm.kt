/*
 * Carries permission flags read by Jackson. The String fields map to uppercase JSON keys and
 * default to empty strings, while the three Boolean flags at the end have neither a key annotation
 * nor a default.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

data class Perm(
    @JsonProperty("PERMITS")
    val permits:String="",
    @JsonProperty("RS")
    val rs:String="",
    @JsonProperty("HK")
    val hk:String="",
    @JsonProperty("LB")
    val lb: String = "",
    @JsonProperty("FIDELIO_MANAGE")
    val fidelioManage:String="",
    @JsonProperty("SMS_SEND")
    val smsSend:String="",
    @JsonProperty("CONTOL_PANEL")
    val contolPanel:String="",
    @JsonProperty("TABLES")
    val tables:String="",
    @JsonProperty("RECOVERY")
    val recovery:String="",
    @JsonProperty("ACTIVE_SMS")
    val activeSms:String="",
    @JsonProperty("MB")
    val mb :String="",
    @JsonProperty("SMS")
    val sms:String="",
    @JsonProperty("LOGBOOK")
    val logbook:String="",
    @JsonProperty("FEEDBACK")
    val feedback:String="",
    val noPostVacantRoom:Boolean,
    val pmsResync:Boolean,
    val controPanel:Boolean

)
