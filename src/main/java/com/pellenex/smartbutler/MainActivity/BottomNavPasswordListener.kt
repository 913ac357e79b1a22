/*
 * Reacts to the outcome of the PMS password prompt: on success it shows the PMS screen, sets the
 * app bar title and animates the given view as selected; on cancel it only logs.
 */
package com.pellenex.smartbutler.MainActivity

import android.view.View
import com.pellenex.smartbutler.LogBook.EnterPasswordListener
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.Log
import com.pellenex.smartbutler.common.NavigationManger

class BottomNavPasswordListener(private val activity: MainActivity,
								private val view: View) :
	EnterPasswordListener {
	override fun correctPassword() {
		NavigationManger.replaceToPms(activity.supportFragmentManager)
		activity.activityMainBinding.appBarTitle.text = activity.getString(
			R.string.s_PMS
		)
		activity.animateSelected(view)
	}

	override fun cancel() {
		Log.d("MainActivity", "Wrong password to PMS")
	}

}
