/*
 * Hides or shows the soft keyboard through the input method service; both functions act on the
 * focused view, or on a newly created View when nothing has focus.
 */
package com.pellenex.smartbutler.Utils

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

fun Activity?.hideKeyboard() {
    (this?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow((this.currentFocus ?: View(this)).windowToken, 0)
}

fun Activity?.showKeyboard() {
    val imm = this?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.showSoftInput((this.currentFocus ?: View(this)), 0)
}
