package com.pellenex.smartbutler.settings

import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.DrawerScreens.clickRow
import com.pellenex.smartbutler.MainActivity.DrawerScreens.enterDatePassword
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.PickerDialogFragment
import com.pellenex.smartbutler.laidOutRows

/** The settings pop-up opened from a menu (the drawer or the login screen's): Settings → date password. */
fun AppTest.openSettings(activity: FragmentActivity, menu: RecyclerView): SettingsFragment {
    clickRow(menu, "Settings")
    // The password field appears only after the click, so wait for it before typing.
    waitFor("the password dialog") { activity.findViewById<View>(R.id.etpo_edit_text) != null }
    enterDatePassword(activity)
    waitFor("the settings") { activity.fragment<SettingsFragment>()?.view != null }
    return activity.fragment()!!
}

/** The settings rows: title → the row, with its shown value. */
fun settingsRows(f: SettingsFragment): Map<String, View> =
    f.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.laidOutRows().associateBy { it.findViewById<TextView>(R.id.text)!!.text.toString() }

/**
 * This fails when no laid-out row has the title, or when the row lacks action_text.
 */
fun shownValue(f: SettingsFragment, title: String) =
    settingsRows(f)[title]!!.findViewById<TextView>(R.id.action_text)!!.text.toString()

/** Picks a value in the open picker by its title. */
fun AppTest.pick(main: MainActivity, title: String) {
    waitFor("the picker") { main.fragment<PickerDialogFragment>()?.view != null }
    val picker = main.fragment<PickerDialogFragment>()!!
    // Every picker row must be a TextView or the cast fails. first throws when no laid-out row has
    // the title.
    val row = picker.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.laidOutRows().first { (it as TextView).text == title }
    check(row.performClick())
}
