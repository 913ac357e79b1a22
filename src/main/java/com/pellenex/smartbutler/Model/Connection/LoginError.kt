/*
 * Wraps one error body as this type's only field.
 */
package com.pellenex.smartbutler.Model.Connection

data class LoginError(
    val error: ErrorBody
)
