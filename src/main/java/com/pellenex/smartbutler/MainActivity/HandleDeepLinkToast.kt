/*
 * Shows a short ticket-not-found toast on the app context when given false; true shows nothing.
 */
package com.pellenex.smartbutler.MainActivity

import android.widget.Toast
import com.pellenex.smartbutler.App.App

object HandleDeepLinkToast : (Boolean) -> Unit {
	override fun invoke(it: Boolean) {
		if (!it) {
			Toast.makeText(App.appContext, "Ticket  not found.",
				Toast.LENGTH_SHORT)
				.show()
		}
	}
}
