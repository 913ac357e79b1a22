/*
 * Holds one user record as read from or written to JSON by Jackson. Every property but isRotation
 * is bound to a fixed JSON key through @JsonProperty. Every value, including flags, times and
 * counts, is kept as a String with no parsing or checks.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty

/**
 * The JSON keys mix upper snake case and camel case, so the annotations decide which JSON field
 * fills each property, not the Kotlin names. All parameters are non-null Strings without defaults.
 * isRotation alone has no annotation and is a val, so it cannot be reassigned after construction.
 */
class Users (
    @JsonProperty("CLIENT_OS")
    var clientOs:String,

    @JsonProperty("START_TIME")
    var startTime:String,

    @JsonProperty("RunnerNumber")
    var runnerNumber:String,

    @JsonProperty("LastUpdate")
    var lastUpdate:String,

    @JsonProperty("IS_ACTIVE")
    var isActive:String,

    @JsonProperty("UDID")
    var udid:String,

    @JsonProperty("ShowDownLabel")
    var showDwonLabel:String,

    @JsonProperty("SERVER_TIME")
    var serverTime:String,

    @JsonProperty("CLIENT_LANG")
    var clientLang:String,

    @JsonProperty("Status")
    var status:String,

    @JsonProperty("UserDept")
    var userDept:String,

    @JsonProperty("Assigned")
    var assigned:String,

    @JsonProperty("UserName")
    var userNaame:String,

    @JsonProperty("JB_INC")
    var jbInc:String,

    @JsonProperty("TimeOutMin")
    var timeOutMin:String,

    @JsonProperty("UPDATE_DESC")
    var updateDesc:String,

    @JsonProperty("UPDATE_TIME")
    var updateTime:String,

    @JsonProperty("ShowSubLabel")
    var showSubLabel:String,

    @JsonProperty("IsRunner")
    var isRunner:String,

    @JsonProperty("NAME")
    var name:String,

    @JsonProperty("CLIENT_DESC")
    var clientDesc:String,

    @JsonProperty("CLIENT_CYCLE")
    var clientCycle:String,

    @JsonProperty("USER_CODE")
    var userCode:String,

    @JsonProperty("SelfDeptCodes")
    var selfDeptCodes:String,

    @JsonProperty("NOTIFICATION_ID")
    var notificationId:String,

    @JsonProperty("CLIENT_VER")
    var clientVer:String,

    @JsonProperty("ShowLabel")
    var showLabel:String,

    @JsonProperty("ShowTimeLabel")
    var showTimeLabel:String,

    @JsonProperty("ST_CONNECTED")
    var stConnected:String,

    @JsonProperty("DEVICE_ID")
    var deviceId:String,

    val isRotation: String

)
