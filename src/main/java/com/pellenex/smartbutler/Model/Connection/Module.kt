/*
 * Maps each module constant to its lowercase string key.
 */
package com.pellenex.smartbutler.Model.Connection

enum class Module(val s: String) {
    LOGBOOK("logbook"),

    MINIBAR("minibar"),

    HOUSEKEEPING("housekeeping"),

    PMS("pms"),

    LOGOUT("logout");

    companion object {
        /**
         * Lowercases the input first, so "PMS" gives PMS; an unmatched name gives null.
         */
        fun fromName(name: String): Module? = entries.find { it.s == name.lowercase() }
    }
}
