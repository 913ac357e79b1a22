/*
 * Holds five read-only site fields; as a data class, equality, hashing and copy use all five.
 */
package com.pellenex.smartbutler.Model.Connection

data class Site(val code: String, val color: String, val initiator: String, val urgent: Boolean, val name: String)
