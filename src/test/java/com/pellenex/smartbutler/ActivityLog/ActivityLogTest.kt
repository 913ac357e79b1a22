/*
 * Performs housekeeping and minibar actions on rooms, then reads the activity log rows to check
 * what was recorded. The log opens for one room from that row's log button, or for all rooms from
 * the activity log button. The burger icon closes it each time. The expected lists put the later
 * action first: in the all-rooms log, 201's DND line comes before 101's status change.
 */
package com.pellenex.smartbutler.ActivityLog

import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.MiniBar.MiniBarFragment
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.SmartHK.HKTest
import org.junit.Assert.assertEquals
import org.junit.Test

/** The activity log of one room and of all rooms, for housekeeping and minibar. */
class ActivityLogTest : HKTest() {

    /** The log lines shown, as "title | user | price" ("-" for no price line). */
    private fun logLines(main: MainActivity) = rows(main, main.fragment<ActivityLogFragment>(), R.id.activity_recycler_view).map {
        "${text(it, R.id.activity_log_title)} | ${text(it, R.id.activity_log_user)} | " +
            if (shown(it, R.id.activity_log_price)) text(it, R.id.activity_log_price) else "-"
    }

    /**
     * Polls until the shown lines equal the list exactly, including order and count, so an extra
     * or missing line ends in a timeout.
     */
    private fun waitForLog(main: MainActivity, lines: List<String>) =
        waitFor("the log $lines") { logLines(main) == lines }

    /**
     * Closes the log with the burger icon, waits for the fragment to go away, then requires the
     * bottom bar to be visible.
     */
    private fun back(main: MainActivity) {
        main.click(R.id.menu_burger_icon)
        waitFor("the log to close") { main.fragment<ActivityLogFragment>() == null }
        assertEquals(android.view.View.VISIBLE, main.view<android.view.View>(R.id.bottom_bar_bg).visibility)
    }

    @Test
    fun activityLogOfOneRoomAndAllRooms() {
        val main = openHk()
        tapRow(main, "101", R.id.action_bg)
        waitFor("101 cleaning") { text(row(main, "101"), R.id.item_state) == "Cleaning" }
        tapRow(main, "201", R.id.dnd_bg)
        waitFor("201 DND") { shown(row(main, "201"), R.id.item_state_icon_1) }

        // The single-room log for 101 holds only 101's line, although 201's DND change was made
        // just before.
        tapRow(main, "101", R.id.log_bg)
        waitForLog(main, listOf("101 - Status: Dirty -> Cleaning | jdoe | -"))
        back(main)
        main.click(R.id.activity_log_btn)
        waitForLog(main, listOf("201 - DND: on | jdoe | -", "101 - Status: Dirty -> Cleaning | jdoe | -"))
        back(main)

        // Seeds a charge for room 103 directly on the server, so the minibar log has a charge line
        // with a price to show.
        serverJson("minibar/charge", """{"room":"103","isRefilled":false,"items":[{"code":1,"value":2}]}""")
        main.click(R.id.menu_mini_bar)
        waitFor("the minibar rooms") { rows(main, main.fragment<MiniBarFragment>()).isNotEmpty() }
        val mbRow = rows(main, main.fragment<MiniBarFragment>()).first { text(it, R.id.item_number) == "103" }
        // Tapping the row's delete control on the minibar list opens the log for room 103, as the
        // wait for its single line shows.
        check(mbRow.findViewById<android.view.View>(R.id.delete_bg)!!.performClick())
        waitForLog(main, listOf("103 - Charged | jdoe | Water x 2 = (6.0EUR)"))
        back(main)
        main.click(R.id.activity_log_btn)
        waitForLog(main, listOf("103 - Charged | jdoe | Water x 2 = (6.0EUR)"))
        // After the all-rooms log is opened from the minibar screen, the app bar title is still
        // the minibar's.
        assertEquals(main.getString(R.string.s_MiniBar), main.view<android.widget.TextView>(R.id.app_bar_title).text)
    }

    @Test
    fun logFilterKeepsUrgentOrChargeLines() {
        val main = openHk()
        // The wait expects 101's second state icon to be hidden after the tap, and the log later
        // records it as Urgent: off.
        tapRow(main, "101", R.id.urgent_bg)
        waitFor("101 not urgent") { !shown(row(main, "101"), R.id.item_state_icon_2) }
        tapRow(main, "101", R.id.action_bg)
        waitFor("101 cleaning") { text(row(main, "101"), R.id.item_state) == "Cleaning" }
        main.click(R.id.activity_log_btn)
        val all = listOf("101 - Status: Dirty -> Cleaning | jdoe | -", "101 - Urgent: off | jdoe | -")
        waitForLog(main, all)

        // The log view is fetched once and reused. Before each filter choice, the options icon is
        // clicked, which makes the filter group visible.
        val log = main.fragment<ActivityLogFragment>()!!.requireView()
        main.click(R.id.menu_options_icon)
        assertEquals(android.view.View.VISIBLE, log.findViewById<android.view.View>(R.id.filter_group)!!.visibility)
        check(log.findViewById<android.view.View>(R.id.filter_urgent)!!.performClick())
        waitForLog(main, listOf("101 - Urgent: off | jdoe | -"))
        main.click(R.id.menu_options_icon)
        check(log.findViewById<android.view.View>(R.id.filter_charges)!!.performClick())
        // This test makes no charges, so the charges filter leaves no lines.
        waitForLog(main, listOf())
        main.click(R.id.menu_options_icon)
        // The blank filter brings back both lines in their original order.
        check(log.findViewById<android.view.View>(R.id.filter_blank)!!.performClick())
        waitForLog(main, all)
    }
}
