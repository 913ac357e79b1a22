/*
 * Holds application and database status values as strings, with two nullable fields for the PMS
 * connection state.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonAlias
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonRootName

/**
 * On reading, each JsonAlias also accepts the all-lowercase spelling, for example dbname for
 * DBName, while writing uses only the JsonProperty name; the two PMS fields accept only their
 * exact names.
 */
@JsonRootName("Appl")
data class Appl(
    @JsonAlias("unicode", "Unicode")
    @JsonProperty("Unicode")
    val unicode: String = "",
    @JsonAlias("cgiver", "CGIVer")
    @JsonProperty("CGIVer")
    val cGIVer: String = "",
    @JsonAlias("dblang", "DBLang")
    @JsonProperty("DBLang")
    val dBLang: String = "",
    @JsonAlias("start", "Start")
    @JsonProperty("Start")
    val start: String = "",
    @JsonAlias("dbname", "DBName")
    @JsonProperty("DBName")
    val dBName: String = "",
    @JsonAlias("lang", "Lang")
    @JsonProperty("Lang")
    val lang: String = "",
    @JsonAlias("end", "End")
    @JsonProperty("End")
    val end: String = "",
    @JsonAlias("duration", "Duration")
    @JsonProperty("Duration")
    val duration: String = "",
    @JsonProperty("PMSConnected")
    val pmsConnected: String? = "",
    @JsonProperty("PMSStatusText")
    val pmsStatusText: String? = "",
)
