/*
 * Top-level drawer entry that adds an icon resource and optional child items.
 */
package com.pellenex.smartbutler.MainActivity

import android.view.View

class DrawerMainItem(
    val iconRes: Int = -1,
    val subItems: List<DrawerItem>? = null,
    title: String,
    action: (View) -> Unit
) : DrawerItem(title, action) {
    /**
     * Sub-menu state; starts closed and can change after construction.
     */
    var isSubMenuOpen = false
}
