/*
 * Opens the connection manager after a correct password; cancelling the prompt leaves the current
 * screen as it is.
 */
package com.pellenex.smartbutler.MainActivity

import com.pellenex.smartbutler.LogBook.EnterPasswordListener
import com.pellenex.smartbutler.common.NavigationManger

class ConnectionManagerPasswordListener(private val activity: MainActivity) :
	EnterPasswordListener {

	override fun correctPassword() {
		NavigationManger.openConnectionManager(activity
			.supportFragmentManager )
	}

	override fun cancel() {
	}
}
