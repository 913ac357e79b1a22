/*
 * Maps a user record to and from Jackson data, binding capitalized external names such as
 * IsManager to Kotlin properties; flags are held as strings that default to empty.
 */
package com.pellenex.smartbutler.Model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.dataformat.xml.annotation.JacksonXmlElementWrapper

/**
 * Perm, Providers, Sites and Rooms have no defaults, so each must be supplied; in XML the Sites
 * items sit inside one enclosing element.
 */
data class User(
    @JsonProperty("IsLocalLang")
    var isLocalLang: String = "",
    @JsonProperty("Lang")
    var lang: String = "",
    @JsonProperty("IsNotification")
    var isNotification: String = "",
    @JsonProperty("Perm")
    var perm: Perm,
    @JsonProperty("IsAccessCode")
    var isAccessCode: String = "",
    @JsonProperty("UserPref")
    var userPref: UserPref = UserPref(),
    @JsonProperty("Login")
    var login: String = "",
    @JsonProperty("Providers")
    var providers: Providers,
    @JsonProperty("Name")
    var name: String = "",
    @JsonProperty("IsManager")
    var isManager: String = "",

    @JsonProperty("Sites")
    @JacksonXmlElementWrapper(useWrapping = true)
    var sites: List<SitesItem>?,
    @JsonProperty("Rooms")
    var rooms: Rooms?
)
