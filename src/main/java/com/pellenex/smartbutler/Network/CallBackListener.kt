/*
 * Two-outcome callback: parsed data on success, this package's Error otherwise.
 */
package com.pellenex.smartbutler.Network

/**
 * Contravariant in T, so a listener for a supertype can stand in for one of a subtype.
 */
interface CallBackListener<in T> {
    fun onSuccess(data: T)
    fun onError(error: Error)
}
