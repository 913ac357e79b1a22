package com.pellenex.smartbutler.MainActivity

import android.content.Intent
import com.pellenex.smartbutler.Network.NetworkManager

class ChangeLangRelogin(private val activity: MainActivity) : (Boolean) -> Unit {
	/**
	 * If the re-login succeeded, restart MainActivity in a fresh task;
	 * otherwise mark the user as unauthorized
	 */
	override fun invoke(it: Boolean) {
		// CLEAR_TASK together with NEW_TASK drops the old back stack, so screens built in the
		// previous language are not kept.
		if (it) {
			val intent = Intent(activity, MainActivity::class.java)
			intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
					Intent.FLAG_ACTIVITY_CLEAR_TASK
			activity.startActivity(intent)
		} else {
			// A failed re-login clears the authorized flag instead of restarting.
			NetworkManager.setIsAuthorized(false)
		}
	}
}
