package com.pellenex.smartbutler.MainActivity

import com.pellenex.smartbutler.Model.Connection.UserPass
import com.pellenex.smartbutler.Network.NetworkManager

class ChangeLangHandleLogin(private val activity: MainActivity,
							private val pass: UserPass) :
	(Boolean) -> Unit {

	/**
	 * If the language change succeeded, log in again with the stored credentials
	 */
	override fun invoke(it: Boolean) {
		// Logs in again with the stored user name, password and access code, then hands the result
		// to ChangeLangRelogin.
		if (it) {
			activity.connectionViewModel.handleLogIn(pass.userName,
				pass.userPass,
				pass.accessCode, true, ChangeLangRelogin(activity))
		} else {
			// A failed language change also marks the user unauthorized.
			NetworkManager.setIsAuthorized(false)
		}
	}
}
