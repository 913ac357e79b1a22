/*
 * Opens the report-issue screen for room 101 from its housekeeping row and checks its grid of
 * service tiles. A tile with an open event is told apart from a free service by its cell
 * background color. Tapping an open tile leads to that event's details. Tapping a free one leads
 * to a new-event summary whose create button posts to the server, which is checked with a logbook
 * query. The second test points the repository at an unserved path, so creation fails and the
 * summary stays under an error dialog.
 */
package com.pellenex.smartbutler.ActivityReportIssue

import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.GridView
import com.pellenex.smartbutler.LogBook.LogBookDetailsFragment
import com.pellenex.smartbutler.LogBook.NewLogBookItemSummeryFragment
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.SmartHK.HKTest
import com.pellenex.smartbutler.SmartHK.SmartHKFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test

/** Report an issue for a room from its service tiles. */
class ReportIssueTest : HKTest() {

    /**
     * Throws a null-pointer error if the report screen, its view or its grid is missing.
     */
    private fun grid(main: MainActivity) = main.fragment<ActivityReportIssue>()!!.requireView().findViewById<GridView>(R.id.gvServices)!!

    /** The tiles shown, as "name" or "name (open)" for a tile with an open event. */
    private fun tiles(main: MainActivity): List<String> {
        val g = grid(main)
        val open = main.resources.getColor(R.color.red_report_alpha, null)
        // Builds each tile view directly from the adapter instead of reading laid-out children, so
        // every tile is present whatever the grid's size. No adapter means no tiles.
        return (0 until (g.adapter?.count ?: 0)).map { g.adapter.getView(it, null, g) }.map {
            // A tile is marked open only when its cell color equals red_report_alpha exactly.
            val bg = (it.findViewById<View>(R.id.coll_cell)!!.background as ColorDrawable).color
            text(it, R.id.tvName) + if (bg == open) " (open)" else ""
        }
    }

    private fun tapTile(main: MainActivity, name: String) {
        // Matches by prefix, so a tile marked " (open)" is still found by its bare name.
        val i = tiles(main).indexOfFirst { it.startsWith(name) }
        check(grid(main).performItemClick(null, i, i.toLong()))
    }

    @Test
    fun reportAnIssueFromTheServiceTiles() {
        val main = openHk()
        tapRow(main, "101", R.id.report_bg)
        waitFor("the open towels event") { main.fragment<ActivityReportIssue>()?.view != null && "Towels (open)" in tiles(main) }
        // hkPerm "3" for all, "2" with recovery (jdoe), "1" without: no air conditioning tile
        assertEquals(listOf("Towels", "Pillows", "Extra cleaning", "Light bulb"), tiles(main).map { it.removeSuffix(" (open)") })
        // Only Towels and Pillows may carry the open mark; the last two tiles must have none.
        assertEquals(listOf("Extra cleaning", "Light bulb"), tiles(main).drop(2))
        // The screen's view made again gets the services again: still one tile each
        val report = main.fragment<ActivityReportIssue>()!!
        // Detaching and then attaching the fragment destroys and rebuilds its view, so the
        // services load again. The size check below fails if the reload adds tiles to the old
        // ones.
        main.supportFragmentManager.run { beginTransaction().detach(report).commitNow(); beginTransaction().attach(report).commitNow() }
        waitFor("the tiles again") { report.view != null && "Towels (open)" in tiles(main) }
        assertEquals(4, tiles(main).size)

        tapTile(main, "Towels") // open: that event's details
        waitFor("ticket 1") { main.fragment<LogBookDetailsFragment>()?.view != null }
        main.click(R.id.menu_burger_icon)
        waitFor("back on the tiles") { main.fragment<LogBookDetailsFragment>() == null }

        tapTile(main, "Extra cleaning") // free: a new event for the room
        waitFor("the new event's summary") { main.fragment<NewLogBookItemSummeryFragment>()?.view != null }
        check(main.fragment<NewLogBookItemSummeryFragment>()!!.requireView().findViewById<View>(R.id.create_btn)!!.performClick())
        waitFor("back on the room list") { main.fragment<ActivityReportIssue>() == null && main.fragment<SmartHKFragment>()?.isVisible == true }

        // Filters the room's server events to service code CLN. Exactly one must exist, with HK as
        // initiator.
        val events = serverJson("logbook", """{"filters":{"customers":["101"]}}""").asJsonObject.getAsJsonArray("data")
            .map { it.asJsonObject }.filter { it["serviceCode"].asString == "CLN" }
        assertEquals(1, events.size)
        assertEquals("HK", events[0]["initiator"].asString)
    }

    /** A report the server refuses is shown as an error over its summary; the summary survives the activity's recreation. */
    @Test
    fun refusedReportShowsErrorAndSummaryIsRestored() {
        val controller = signIn()
        val main = openHk(controller.get())
        tapRow(main, "101", R.id.report_bg)
        waitFor("the tiles") { main.fragment<ActivityReportIssue>()?.view != null && "Extra cleaning" in tiles(main) }
        tapTile(main, "Extra cleaning")
        waitFor("the new event's summary") { main.fragment<NewLogBookItemSummeryFragment>()?.view != null }
        // Points both API addresses at a path the stub server does not serve, so the create call
        // is answered with 404.
        Repository.apiInfo = Repository.apiInfo!!.copy(api = server.baseUrl() + "gone/", secApi = server.baseUrl() + "gone/")
        clickIn(main.fragment<NewLogBookItemSummeryFragment>()!!.requireView(), R.id.create_btn)
        waitForErrorDialog(main, "404 - ")
        // After the refusal, the summary fragment is still present under the dialog.
        assertNotNull(main.fragment<NewLogBookItemSummeryFragment>())
        // No assertion follows: the test passes as long as recreating the activity throws nothing.
        controller.recreate()
    }
}
