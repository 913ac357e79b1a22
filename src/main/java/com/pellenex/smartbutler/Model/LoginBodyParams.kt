/*
 * User and password pair held inside LoginBody.
 */
package com.pellenex.smartbutler.Model

data class LoginBodyParams(val user: String, val password: String)
