/*
 * Signs in as ana, opens housekeeping and checks room 201 for the gated parts. The app bar menu
 * item, the row's swipe buttons, the activity log screen and the details pop-up's inspected and
 * skipper controls are each expected absent or hidden.
 */
package com.pellenex.smartbutler.SmartHK

import android.view.View
import com.pellenex.smartbutler.ActivityLog.ActivityLogFragment
import com.pellenex.smartbutler.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test

/** The housekeeping actions kept for users with recovery (jdoe has it, ana at level 10 not). */
class PermissionGatesTest : HKTest() {

    @Test
    fun userWithoutRecoveryDoesNotGetTheGatedActions() {
        val main = openHk(signInAna())
        // A null menu item means the update-arrival entry was never added for this user.
        assertNull(appBarMenu(main).menu.findItem(SmartHKFragment.ID_UPDATE_ARRIVAL))
        val clean = row(main, "201")
        assertFalse(shown(clean, R.id.action_group))   // no Clean -> Inspected
        assertFalse(shown(clean, R.id.urgent_bg))
        assertFalse(shown(clean, R.id.report_group))   // no LOGBOOK_EDIT
        main.click(R.id.activity_log_btn)
        // The condition is already true, so this wait only gives the click a chance to be handled
        // before the fragment is looked up.
        waitFor("the tap to be handled") { true }
        assertNull(main.fragment<ActivityLogFragment>())

        tapRow(main, "201", R.id.center_layout)
        waitFor("the details pop-up") { main.fragment<HKRoomDetailsFragment>()?.view != null }
        val details = main.fragment<HKRoomDetailsFragment>()!!.requireView()
        assertFalse(shown(details, R.id.chbx_inspected))
        assertFalse(shown(details, R.id.img_skipper))
        // For this user the view named disable_urgent_view is shown in the pop-up.
        assertEquals(View.VISIBLE, details.findViewById<View>(R.id.disable_urgent_view)!!.visibility)
    }
}
