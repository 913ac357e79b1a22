/*
 * Tests the minibar refill report and its summaries. report() flattens the report list into
 * strings, telling a floor row from a room row by whether it has tvFloorName, and joining a room's
 * charge lines. summary() reads the item texts of the summary screen. The first test posts a
 * charge, opens the report, then a floor's summary, the all-floors summary and the kept last
 * report. The second makes every call fail and checks that the summary is then empty.
 */
package com.pellenex.smartbutler.MiniBar

import android.view.View
import android.widget.TextView
import android.widget.LinearLayout
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import org.junit.Assert.assertEquals
import org.junit.Test

class MinibarRefillReportTest : MiniBarScreens() {

    /** The report's rows: a floor as "== name", a room as "room: line, line". */
    private fun report(main: MainActivity): List<String> = rows(main.fragment<MiniBarRefillReportFragment>(), R.id.rvFloorsAndRooms).map { row ->
        row.findViewById<TextView>(R.id.tvFloorName)?.let { "== " + it.text }
            ?: (text(row, R.id.tvRoomName) + ": " + row.findViewById<LinearLayout>(R.id.chargesContainer)!!.let { c ->
                (0 until c.childCount).joinToString(", ") { text(c.getChildAt(it), R.id.tvChargeLine1) } })
    }

    private fun summary(main: MainActivity) = rows(main.fragment<RefillSummaryReportFragment>(), R.id.rvFloorsAndRooms).map { text(it, R.id.tvItemText) }

    /** The rooms to refill by floor, a floor's and all floors' summaries, and the last report again. */
    @Test
    fun refillReportByFloorWithSummaries() {
        val main = openMinibar()
        // One Water charged to 102; it becomes the "102: 1 x Water" line, and the other lines are
        // the server's state before the test.
        serverJson("minibar/charge", """{"items":[{"code":1,"setBis":false,"setOos":false,"value":1}],"room":"102","isRefilled":false}""")
        appBarMenu(main).chooseStartingWith(main.getString(R.string.refill_report))
        val expected = listOf("== Floor 1", "101: 2 x Water", "102: 1 x Water", "== Floor 2", "201: 1 x Cola, 1 x Chips")
        waitFor("the refill report") { report(main) == expected }

        rows(main.fragment<MiniBarRefillReportFragment>(), R.id.rvFloorsAndRooms)[0].findViewById<View>(R.id.tvViewSummary)!!.performClick()
        // Floor 1 holds 101 and 102: 2 + 1 Water gives "3 x Water".
        waitFor("Floor 1's summary") { summary(main) == listOf("3 x Water") }
        // The title is the summary's name with " - Floor 1" appended.
        assertEquals(main.getString(R.string.refill_summary) + " - Floor 1", main.view<TextView>(R.id.app_bar_title).text.toString())
        main.onBackPressed()
        waitFor("the summary to close") { main.fragment<RefillSummaryReportFragment>() == null }

        main.click(R.id.menu_options_icon)                  // the report's log icon: all floors
        // Both floors together: Chips and Cola from 201, and 3 Water from Floor 1.
        waitFor("the all-floors summary") { summary(main) == listOf("1 x Chips", "1 x Cola", "3 x Water") }
        main.onBackPressed()
        // Two backs close the summary and then the report.
        main.onBackPressed()
        waitFor("the minibar list again") { main.fragment<MiniBarRefillReportFragment>() == null && main.fragment<RefillSummaryReportFragment>() == null }

        // The server changes 101 after the report was taken, yet the same lines are expected,
        // which shows the report is not loaded again.
        serverJson("minibar/update", """{"rooms":["101"],"type":"contentStatus","value":"Refilled"}""")
        // The string is formatted with an empty value and its ")" dropped, so the prefix matches
        // the menu item whatever value it shows.
        appBarMenu(main).chooseStartingWith(main.getString(R.string.last_report, "").removeSuffix(")"))   // the kept report, not asked again
        waitFor("the last report") { report(main) == expected }
    }

    /** A report that could not load (site unreachable): the log icon opens an empty summary. */
    @Test
    fun summaryOfAReportThatFailedToLoadIsEmpty() {
        val main = openMinibar()
        // Port 1 on the loopback address, for both API addresses, so every call fails.
        Repository.apiInfo = Repository.apiInfo!!.copy(api = "http://127.0.0.1:1/", secApi = "http://127.0.0.1:1/")
        appBarMenu(main).chooseStartingWith(main.getString(R.string.refill_report))
        // The error dialog shows the load has failed before the log icon is tapped.
        waitFor("the error dialog") { dialogMessage(main) != null }
        main.click(R.id.menu_options_icon)
        waitFor("the summary") { main.fragment<RefillSummaryReportFragment>()?.view != null }
        assertEquals(emptyList<String>(), summary(main))
    }
}
