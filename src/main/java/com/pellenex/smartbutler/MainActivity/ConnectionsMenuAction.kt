/*
 * A view action object; invoking it does nothing with the view.
 */
package com.pellenex.smartbutler.MainActivity

import android.view.View

object ConnectionsMenuAction : (View) -> Unit {
	override fun invoke(view: View) {

	}

}
