/*
 * Holds one settings row's text, optional icon, shown value and tap action for SettingsAdapter.
 */
package com.pellenex.smartbutler.settings

class SettingsItem(

        val title: String,
        val icon: Int? = null,
        val header: Boolean = false,
        var selctedValue: String? = null,
        val action: () -> Unit,
        val isTitle : Boolean = false
    )
