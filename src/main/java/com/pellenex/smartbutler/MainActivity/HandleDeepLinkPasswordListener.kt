package com.pellenex.smartbutler.MainActivity

import com.pellenex.smartbutler.LogBook.EnterPasswordListener
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.common.NavigationManger

/**
 * This results are for entering password to pms when a deep link is
 * handled
 *
 */
class HandleDeepLinkPasswordListener(private val activity: MainActivity) :
	EnterPasswordListener {

	override fun correctPassword() {
		// Highlights the PMS menu entry before navigating, so the bottom bar matches the fragment
		// that is shown.
		val menu = activity.activityMainBinding.menuPms
		activity.animateSelected(menu)
		NavigationManger.replaceToPms(activity.supportFragmentManager)
	}

	override fun cancel() {
		// Cancel only logs the event; no navigation happens.
		Log.d("MainActivity", "Wrong password to PMS")
	}

}
