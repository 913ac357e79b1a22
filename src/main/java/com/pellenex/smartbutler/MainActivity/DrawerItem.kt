/*
 * Base drawer entry pairing a title with a click action that receives the clicked View.
 */
package com.pellenex.smartbutler.MainActivity

import android.view.View

open class DrawerItem(
    val title: String,
    val action: (View) -> Unit = {  },
)
