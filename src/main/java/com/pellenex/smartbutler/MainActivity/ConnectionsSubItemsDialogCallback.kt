/*
 * Handles the result of the connection settings dialog: on success it logs out and then dismisses
 * the dialog, and the passed connection is ignored.
 */
package com.pellenex.smartbutler.MainActivity

import android.content.DialogInterface
import com.pellenex.smartbutler.Model.NewConnection

class ConnectionsSubItemsDialogCallback(private val activity: MainActivity,
										private val dialog: DialogInterface) :
	(Boolean, NewConnection?) -> Unit {

	/**
	 * Connection settings results
	 */
	override fun invoke(it: Boolean, _connection: NewConnection?) {
		if (it) {
			activity.logOut()
			dialog.dismiss()
		}
	}
}
