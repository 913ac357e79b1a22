package com.pellenex.smartbutler.MainActivity

import android.view.View

/**
 * Entry shown under a main item; hasCredentials defaults to false.
 */
class DrawerSubItem(
    title: String, action: (View) -> Unit,
    val hasCredentials: Boolean = false
) : DrawerItem(title, action) {

    // Language entry: clicking it switches the language to the given code
    constructor(code: String, name: String, changeLangTo: (String) -> Unit) :
            this(
                title = name,
                action = { changeLangTo(code) },
                hasCredentials = false
            )
}
