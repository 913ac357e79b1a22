/*
 * Seeds the site's editAuthenticator setting, starts a status change and feeds the scanner that
 * the screen opened a generated QR picture. The row and the server room are then compared. scanQr
 * runs that scanner and returns its result to MainActivity, so a gated change completes only after
 * the scan. The tests cover a matching room, a details pop-up that asks only when the status
 * changes, codes for another room or a foreign page, and a level 20 user who is never asked.
 */
package com.pellenex.smartbutler.SmartHK

import android.app.AlertDialog
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** A status change on a site that asks for the room's QR code first (editAuthenticator). */
class QrRoomScanTest : HKTest() {

    @Test
    fun statusChangeNeedsTheRoomsQrCode() {
        seedEditAuthenticator("1") // asked of users without recovery, such as ana
        val main = openHk(signInAna())
        // With the setting at "1", this tap starts the scanner for ana instead of changing the
        // status directly.
        tapRow(main, "101", R.id.action_bg)
        // The room number in the code's query matches the tapped row, so the change goes through.
        scanQr(main, "https://hotel.example/guest/?hotel=1234&room=101")
        waitFor("101 cleaning") { text(row(main, "101"), R.id.item_state) == "Cleaning" }
        assertEquals("Cleaning", serverRoom("101")["cleanStatus"].asString)
    }

    @Test
    fun detailsAskForTheQrCodeOnlyWhenTheStatusChanges() {
        seedEditAuthenticator("1")
        val main = openHk(signInAna())
        fun details(room: String): android.view.View {
            tapRow(main, room, R.id.center_layout)
            waitFor("$room's details") { main.fragment<HKRoomDetailsFragment>()?.view != null }
            return main.fragment<HKRoomDetailsFragment>()!!.requireView()
        }
        // With inner left at 0 the view itself is clicked, otherwise a child of it. check fails
        // when performClick reports no click handler.
        fun android.view.View.tap(id: Int, inner: Int = 0) =
            check(findViewById<android.view.View>(id)!!.let { if (inner == 0) it else it.findViewById(inner)!! }.performClick())

        details("102").apply { tap(R.id.button_refused, R.id.cv_image_button_bg); tap(R.id.update_btn) }
        waitFor("102 refused") { serverRoom("102")["urgent"].asString == "2" }
        // Only the refused flag changed, so no scanner was started.
        assertNull(startedQrScanner(main))
        waitFor("the pop-up to close") { main.fragment<HKRoomDetailsFragment>() == null }

        details("101").apply { tap(R.id.chbx_cleaning, R.id.cv_checkbox_bg); tap(R.id.update_btn) }
        // The host differs from the first test's code, yet room 101 still moves to Cleaning.
        scanQr(main, "https://hotel-app.example/guest/?hotel=1234&room=101")
        waitFor("101 cleaning") { serverRoom("101")["cleanStatus"].asString == "Cleaning" }
        waitFor("the pop-up to close") { main.fragment<HKRoomDetailsFragment>() == null }
    }

    private fun lastMessage(): Pair<String, String> {
        // The cast fails the test if no dialog has been shown.
        val d = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        return shadowOf(d).title.toString() to shadowOf(d).message.toString()
    }

    @Test
    fun anotherRoomsOrAForeignCodeChangesNothing() {
        seedEditAuthenticator("2") // asked of everyone below the control panel
        val main = openHk(signInAna())
        for (other in listOf("201", "1012")) { // the second only starts with 101
            tapRow(main, "101", R.id.action_bg)
            scanQr(main, "https://hotel.example/guest/?hotel=1234&room=$other")
            // The wait needs a message naming this room, because the previous pass's dialog is
            // still the latest one when the next pass starts.
            waitFor("the wrong-room message") { ShadowAlertDialog.getLatestAlertDialog() != null && lastMessage().second.contains(other) }
            assertEquals(main.getString(R.string.invalid_room_number) to
                main.getString(R.string.room_number_you_are_scanning_does_not_match_your_room, other), lastMessage())
        }

        tapRow(main, "101", R.id.action_bg)
        // A page with no room in it gives the invalid-code message instead of the wrong-room one.
        scanQr(main, "https://example.org/menu")
        waitFor("the invalid-code message") { lastMessage().first == main.getString(R.string.invalid_qr_code) }
        // After three refused scans, room 101 is still Dirty on the server.
        assertEquals("Dirty", serverRoom("101")["cleanStatus"].asString)
    }

    @Test
    fun controlPanelUsersAreNotAskedToScan() {
        seedEditAuthenticator("2")
        val main: MainActivity = openHk() // jdoe, level 20
        tapRow(main, "101", R.id.action_bg)
        waitFor("101 cleaning") { text(row(main, "101"), R.id.item_state) == "Cleaning" }
        // No scanner was started even though the setting is "2".
        assertNull(startedQrScanner(main))
    }
}
