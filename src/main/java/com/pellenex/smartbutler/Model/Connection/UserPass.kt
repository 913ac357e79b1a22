/*
 * Carries a user name, password and access code, each defaulting to an empty string.
 */
package com.pellenex.smartbutler.Model.Connection

data class UserPass (val userName:String = "", val userPass:String = "", val accessCode:String = "")
