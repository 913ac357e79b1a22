/*
 * Opens the settings screen once the password is accepted; cancelling the prompt does nothing.
 */
package com.pellenex.smartbutler.MainActivity

import com.pellenex.smartbutler.LogBook.EnterPasswordListener
import com.pellenex.smartbutler.common.NavigationManger

class SettingsPasswordListener(private val activity: MainActivity) : EnterPasswordListener {
	override fun correctPassword() {
		NavigationManger.openSettingsFragment(activity.supportFragmentManager)
	}

	override fun cancel() {
	}
}
