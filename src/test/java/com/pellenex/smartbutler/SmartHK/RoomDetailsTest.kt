/*
 * Opens room 201's details pop-up as the default user and checks its fields. The test then changes
 * the status, priority and skipper and sends them with update, waiting until the list and the
 * server agree. Finally it opens room 101's report screen from its details.
 */
package com.pellenex.smartbutler.SmartHK

import android.view.View
import com.pellenex.smartbutler.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** One room's details pop-up: status, one priority flag, skipper, update. */
class RoomDetailsTest : HKTest() {

    /**
     * Clicks an inner child of a compound control. check fails if the click found no handler.
     */
    private fun HKRoomDetailsFragment.tap(box: Int, inner: Int) =
        check(requireView().findViewById<View>(box)!!.findViewById<View>(inner)!!.performClick())

    @Test
    fun editRoomInDetailsPopUp() {
        val main = openHk()
        tapRow(main, "201", R.id.center_layout)
        waitFor("the details pop-up") { main.fragment<HKRoomDetailsFragment>()?.view != null }
        val details = main.fragment<HKRoomDetailsFragment>()!!
        val v = details.requireView()
        assertEquals("201", text(v, R.id.details_title))
        assertEquals("Paolo", text(v, R.id.txt_sv))
        assertEquals("Luca", text(v, R.id.txt_cleaner))
        // Update stays disabled until something in the pop-up changes.
        assertFalse(v.findViewById<View>(R.id.update_btn)!!.isEnabled)
        assertEquals(1, v.findViewById<android.view.ViewGroup>(R.id.button_urgent)!!.childCount) // one button layout

        details.tap(R.id.chbx_inspected, R.id.cv_checkbox_bg)
        details.tap(R.id.button_urgent, R.id.cv_image_button_bg)
        check(v.findViewById<View>(R.id.img_skipper)!!.performClick()) // 201 is a skipper: no longer
        assertTrue(v.findViewById<View>(R.id.update_btn)!!.isEnabled)
        check(v.findViewById<View>(R.id.update_btn)!!.performClick())

        // Status, priority and skipper go out as separate calls whose full-list replies come back in
        // no set order, so an older reply can show last: the list is pulled to refresh until it agrees.
        var pulls = 0
        waitFor("201 inspected") {
            (text(row(main, "201"), R.id.item_state) == "Inspected").also { inspected ->
                if (!inspected && ++pulls % 20 == 0)
                    pullToRefresh(main.fragment<SmartHKFragment>()!!.requireView().findViewById(R.id.swipe_to_refresh)!!)
            }
        }
        waitFor("the pop-up to close") { main.fragment<HKRoomDetailsFragment>() == null }
        val room = serverRoom("201")
        assertEquals("Inspected", room["cleanStatus"].asString)
        // The priority tap leaves the room at hkPriority "1".
        assertEquals("1", room["hkPriority"].asString)
        assertFalse(room["isSkipper"].asBoolean)

        tapRow(main, "101", R.id.center_layout)
        waitFor("101's details") { main.fragment<HKRoomDetailsFragment>()?.view != null }
        check(main.fragment<HKRoomDetailsFragment>()!!.requireView().findViewById<View>(R.id.img_report)!!.performClick())
        // The report screen counts as open only once the details pop-up is gone and the report's
        // number field reads "101:".
        waitFor("101's report screen") { main.fragment<HKRoomDetailsFragment>() == null &&
            main.fragment<com.pellenex.smartbutler.ActivityReportIssue.ActivityReportIssue>()?.view?.let { text(it, R.id.activity_log_number) } == "101:" }
    }
}
