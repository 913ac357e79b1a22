/*
 * Wraps a single boolean flag, isSuccess, that reports an operation's outcome.
 */
package com.pellenex.smartbutler.Model.Sttings

data class Success(
    val isSuccess: Boolean
)
