package com.pellenex.smartbutler.MainActivity

import com.pellenex.smartbutler.Base.ProgressState
import com.pellenex.smartbutler.Base.ProgressViewModel
import com.pellenex.smartbutler.Model.ConnectionDetails
import com.pellenex.smartbutler.Repository.Repository

class ConnectionsSubItemsAutoLogin(private val activity: MainActivity,
									   private val details: ConnectionDetails) :
	(Boolean) -> Unit {

	/**
	 * Logs in with the stored credentials matching the connection's access code
	 */
	override fun invoke(it: Boolean) {
		// Progress is set to STARTED before the branch, including the goToLogin path.
		ProgressViewModel.setProgressState(ProgressState.STARTED)
		if (it) {
			// Access codes are compared as strings, so two null codes match each other. When no
			// stored credential matches, the login screen opens.
			Repository.userPass.filter {
				"${details.accessCode}" == "${it.accessCode}"
			}.firstOrNull()?.apply {
				// Null user name, password or access code is passed on as an empty string.
				activity.connectionViewModel.handleLogIn(this.userName
					?: "",
					this.userPass
						?: "",
					details.accessCode
						?: "") { loggedIn ->
					ConnectionsSubItemsLoginResult(activity).invoke(loggedIn)
				}
			} ?: activity.goToLogin()
		} else {
			activity.goToLogin()
		}
	}

}
