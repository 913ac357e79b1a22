/*
 * Login request body nesting the credentials under a login field.
 */
package com.pellenex.smartbutler.Model

data class LoginBody(val login: LoginBodyParams)
