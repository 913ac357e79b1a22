/*
 * After a login attempt, success restarts MainActivity in a new task, while failure calls
 * goToLogin on the activity.
 */
package com.pellenex.smartbutler.MainActivity

import android.content.Intent

class ConnectionsSubItemsLoginResult(private val activity: MainActivity) :
	(Boolean) -> Unit {

	/**
	 * If the login successful then will refresh
	 */
	override fun invoke(it: Boolean) {
		if (it) {
			val intent = Intent(activity,
				MainActivity::class.java)
			// CLEAR_TASK only takes effect together with NEW_TASK, so the old task is wiped.
			intent.addFlags(
				Intent.FLAG_ACTIVITY_NEW_TASK or
						Intent.FLAG_ACTIVITY_CLEAR_TASK
			)
			activity.startActivity(intent)
		} else {
			activity.goToLogin()
		}
	}

}
