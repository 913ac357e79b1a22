/*
 * Opens housekeeping as the default user and works through the room list: search, arrival filter,
 * status steps, priority, DND and refused toggles, and traces. Each change is checked both on the
 * row and on the server. Separate tests cover the summary text built from a parsed item, and the
 * first load's progress ending when the site can't be reached. The last test checks that the view
 * model's refresh executor shuts down when the activity is destroyed.
 */
package com.pellenex.smartbutler.SmartHK

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.pellenex.smartbutler.Base.BaseViewModel
import com.pellenex.smartbutler.Model.HKDataItem
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import java.util.concurrent.ExecutorService

/** The housekeeping room list: search, filter, swipe actions and traces. */
class RoomListTest : HKTest() {

    @Test
    fun roomListSearchFilterAndSwipeActions() {
        val main = openHk()
        // Six rooms shown, in room-number order.
        assertEquals(listOf("101", "102", "103", "201", "202", "203"), rooms(main))

        main.type(R.id.search_edit_text, "dirty") // matches the shown status
        // The search matches the status shown on the rows, so only the dirty rooms 101 and 203
        // stay.
        waitFor("the search result") { rooms(main) == listOf("101", "203") }
        main.click(R.id.clear_search)
        waitFor("all rooms again") { rooms(main).size == 6 }

        appBarMenu(main).choose(SmartHKFragment.ID_FILTER_ARRIVAL)
        waitFor("today's arrivals") { rooms(main) == listOf("102", "103") }
        // The title's count, 2, matches the two rows the filter leaves.
        assertTrue(main.view<android.widget.TextView>(R.id.app_bar_title).text.endsWith("Arrivals (2)"))
        appBarMenu(main).choose(SmartHKFragment.ID_FILTER_ALL)
        waitFor("all rooms again") { rooms(main).size == 6 }

        // Dirty -> Cleaning, Cleaning -> Clean -> Inspected
        for ((room, status) in listOf("101" to "Cleaning", "102" to "Clean", "102" to "Inspected")) {
            // One tap on the action button moves a room one step, so room 102 is tapped twice:
            // first to Clean, then to Inspected.
            tapRow(main, room, R.id.action_bg)
            waitFor("$room $status") { text(row(main, room), R.id.item_state) == status }
            assertEquals(status, serverRoom(room)["cleanStatus"].asString)
        }
        // urgent off (101), DND on (occupied 201), refused off (203)
        tapRow(main, "101", R.id.urgent_bg)
        // Priority hidden on the row shows as hkPriority "0" on the server.
        waitFor("101 not urgent") { !shown(row(main, "101"), R.id.item_state_icon_2) }
        assertEquals("0", serverRoom("101")["hkPriority"].asString)
        tapRow(main, "201", R.id.dnd_bg)
        waitFor("201 DND") { shown(row(main, "201"), R.id.item_state_icon_1) }
        // DND shown on the row shows as urgent "1" on the server.
        assertEquals("1", serverRoom("201")["urgent"].asString)
        tapRow(main, "203", R.id.refused_bg)
        waitFor("203 not refused") { !shown(row(main, "203"), R.id.item_state_icon_1) }
        // Refused cleared on the row shows as urgent "0" on the server.
        assertEquals("0", serverRoom("203")["urgent"].asString)

        tapRow(main, "101", R.id.traces_bg)
        waitFor("the traces dialog") { dialogMessage(main) == "Extra pillow on arrival" }
    }

    /** A room's sub priority, sent under its plain key, is part of the row's summary. */
    @Test
    fun summaryShowsSubPriority() {
        val item = Gson().fromJson("""{"room":"101","roomStatus":"Occupied","badType":"DBL","subPriority":"2"}""", HKDataItem::class.java)
        // The summary is built from bed type and sub priority, each followed by ", ", so "DBL" and
        // "2" give "DBL, Pr: 2, ".
        assertEquals("DBL, Pr: 2, ", item.addInfo)
    }

    /** Housekeeping opened while the site can't be reached: the first (silent) load's progress still ends. */
    @Test
    fun unreachableSiteEndsTheFirstLoadsProgress() {
        val main = signIn().get()
        // Both addresses point at port 1 on the local host, where nothing answers.
        Repository.apiInfo = Repository.apiInfo!!.copy(api = "http://127.0.0.1:1/", secApi = "http://127.0.0.1:1/")
        main.click(R.id.menu_smart_hk)
        waitFor("the progress to end") {
            // Both conditions are needed, because in_progress_group is looked up only after the
            // fragment's view exists.
            main.fragment<SmartHKFragment>()?.view != null && main.view<View>(R.id.in_progress_group).visibility == View.GONE
        }
    }

    /** The activity ends: its list's refresh timer ends with it. */
    @Test
    fun activityEndingStopsTheRefreshTimer() {
        val controller = signIn()
        // The view model is taken from the activity's store, which the destroy below clears.
        val vm = ViewModelProvider(openHk(controller.get()))[SmartHKViewModel::class.java]
        controller.pause().stop().destroy()
        // The executor is a private field of BaseViewModel, read by reflection.
        val timer = BaseViewModel::class.java.getDeclaredField("executorService").apply { isAccessible = true }
        assertTrue((timer.get(vm) as ExecutorService).isShutdown)
    }
}
