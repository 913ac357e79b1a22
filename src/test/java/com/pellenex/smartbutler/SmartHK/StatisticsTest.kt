/*
 * Opens the housekeeping statistics from the pie-chart button and checks the room count and each
 * status row's total and its vacant/occupied/due-out split. It then closes them, opens the minibar
 * list and checks the minibar statistics in the same rows. It relies on openHk, click, waitFor and
 * text from HKTest.
 */
package com.pellenex.smartbutler.SmartHK

import android.view.View
import android.view.ViewGroup
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.MiniBar.MiniBarFragment
import com.pellenex.smartbutler.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Room statistics per status (vacant / occupied / due out), from housekeeping and minibar. */
class StatisticsTest : HKTest() {

    /** A statistics row as "title: sum = vacant/occupied/due out". */
    private fun MainActivity.statRow(id: Int): String {
        // requireView and the !! make the call fail at once if the statistics have no view or
        // their layout lacks the row id.
        val r = fragment<HKPieChartFragment>()!!.requireView().findViewById<View>(id)!!
        // Joined as, for example, "Dirty: 2 = 0/2/0": two dirty rooms, none vacant, two occupied
        // and none due out.
        return "${text(r, R.id.cv_statistic_title)}: ${text(r, R.id.cv_statistic_sum)} = " +
            "${text(r, R.id.cv_statistic_empty)}/${text(r, R.id.cv_statistic_in)}/${text(r, R.id.cv_statistic_out)}"
    }

    @Test
    fun statisticsOfHousekeepingAndMinibar() {
        val main = openHk()
        main.click(R.id.pie_chart_btn)
        waitFor("the statistics") { main.fragment<HKPieChartFragment>()?.view != null }
        assertEquals("6 rooms", main.fragment<HKPieChartFragment>()!!.requireView().let { text(it, R.id.stat_title_rooms) })
        // The five rows checked here add up to the room count above: 2 + 1 + 1 + 1 + 1 = 6.
        assertEquals("Dirty: 2 = 0/2/0", main.statRow(R.id.row_dirty))          // 101, 203
        assertEquals(1, main.fragment<HKPieChartFragment>()!!.requireView().findViewById<ViewGroup>(R.id.row_dirty)!!.childCount)
        assertEquals("Cleaning: 1 = 0/0/1", main.statRow(R.id.row_cleaning))    // 102 leaves today
        assertEquals("Clean: 1 = 0/1/0", main.statRow(R.id.row_clean))          // 201
        assertEquals("Inspected: 1 = 1/0/0", main.statRow(R.id.row_inspected))  // 103
        assertEquals("Pick up: 1 = 1/0/0", main.statRow(R.id.row_pick_up))      // 202
        // Only the prefix is compared, so whatever follows it does not affect the test.
        assertTrue(text(main.fragment<HKPieChartFragment>()!!.requireView(), R.id.stat_subtitle_arrival).startsWith("Last arrivals update: "))
        main.click(R.id.piechart_cancel_btn)
        // Waiting until the fragment is removed keeps the later wait for a HKPieChartFragment view
        // from passing on this closed one.
        waitFor("the statistics to close") { main.fragment<HKPieChartFragment>() == null }

        main.click(R.id.menu_mini_bar)
        waitFor("the minibar rooms") { rows(main, main.fragment<MiniBarFragment>()).isNotEmpty() }
        main.click(R.id.pie_chart_btn)
        waitFor("the minibar statistics") { main.fragment<HKPieChartFragment>()?.view != null }
        // The minibar statistics reuse the housekeeping row ids: row_cleaning shows Charged and
        // row_unknown shows Empty.
        assertEquals("Charged: 2 = 0/2/0", main.statRow(R.id.row_cleaning))     // 101, 201
        assertEquals("Empty: 1 = 1/0/0", main.statRow(R.id.row_unknown))        // 202
    }
}
