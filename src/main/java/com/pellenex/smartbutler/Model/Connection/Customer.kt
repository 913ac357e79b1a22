/*
 * Holds a customer's code and name, plus the code of its site.
 */
package com.pellenex.smartbutler.Model.Connection

data class Customer(
    val code: String,
    val name: String,
    val siteCode: String
)
