package com.pellenex.smartbutler.SmartHK

import com.pellenex.smartbutler.R
import org.junit.Test

/** App-bar 3-dots → "Update arrivals": the server recomputes the arrivals, the list reloads. */
class UpdateArrivalsTest : HKTest() {

    @Test
    fun updateArrivalsReloadsTheList() {
        val main = openHk()
        // Meanwhile another device marks 202 dirty; the list learns it from the reload.
        serverJson("housekeeping/update", """{"rooms":["202"],"type":"cleanStatus","value":"Dirty"}""")
        appBarMenu(main).choose(SmartHKFragment.ID_UPDATE_ARRIVAL)
        // The reload finishes after choose returns, so the row is polled until it shows Dirty.
        waitFor("the list to reload") { text(row(main, "202"), R.id.item_state) == "Dirty" }
    }
}
