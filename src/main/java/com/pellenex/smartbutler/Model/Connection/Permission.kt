package com.pellenex.smartbutler.Model.Connection

/**
 * Permessi utenti
 */
data class Permission(
    val code: String,
    val enabled: Boolean?,
    val permission: String,
    val sites: List<String>?
)
