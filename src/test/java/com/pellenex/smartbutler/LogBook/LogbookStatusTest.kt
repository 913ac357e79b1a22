/*
 * Moves event 101 through two status steps: first from the list row's swipe button, then from the
 * details screen. After each pick the test checks that the server records the new status and that
 * the pop-up closes. The choices shrink as the status advances. From the starting status all three
 * are offered; from Notified only Visited and Provided remain.
 */
package com.pellenex.smartbutler.LogBook

import com.pellenex.smartbutler.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class LogbookStatusTest : LogbookScreens() {

    /** The status moves on from a row's swipe button (list reply) and from the details (single-event reply). */
    @Test
    fun statusChangesFromListAndFromDetails() {
        val main = openLogbook()
        clickIn(row(main, "101"), R.id.status_btn)
        // All three choices are offered from the event's starting status.
        assertEquals(listOf("Notified", "Visited", "Provided"), statusOptions(main))
        pickStatus(main, "Notified")
        waitFor("Notified on the server") { serverEvent(1)["status"].asString == "Notified" }
        waitFor("the pop-up closed") { main.top<LBStatusChangeFragment>() == null }

        val details = openDetails(main, "101")
        assertEquals("Notified", text(details, R.id.status_btn_txt))
        clickIn(details, R.id.status_btn)
        // After Notified, only the later statuses remain.
        assertEquals(listOf("Visited", "Provided"), statusOptions(main))
        pickStatus(main, "Visited")
        waitFor("Visited on the server") { serverEvent(1)["status"].asString == "Visited" }
        waitFor("Visited in the details") { text(details, R.id.status_btn_txt) == "Visited" }
        waitFor("the pop-up closed") { main.top<LBStatusChangeFragment>() == null }
        // The details fragment must still be open after its single-event reply.
        assertFalse(main.top<LogBookDetailsFragment>() == null)
    }
}
