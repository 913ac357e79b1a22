/*
 * A view action object; invoking it leaves the view untouched.
 */
package com.pellenex.smartbutler.MainActivity

import android.view.View

object LanguageMenuAction : (View) -> Unit {
	override fun invoke(view: View) {
	}
}
