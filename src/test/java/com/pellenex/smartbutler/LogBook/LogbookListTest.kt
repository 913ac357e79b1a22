package com.pellenex.smartbutler.LogBook

import com.pellenex.smartbutler.R
import org.junit.Assert.assertEquals
import org.junit.Test

class LogbookListTest : LogbookScreens() {

    /** The first tab lists the open events of the first site; a site tab and a pull-to-refresh reload it. */
    @Test
    fun eventsPerSiteWithTabsAndRefresh() {
        val main = openLogbook()
        // Rows of the first site, Internal; each tab label carries that site's event count in
        // brackets.
        assertEquals(listOf("101", "201"), rooms(main))
        assertEquals(listOf("Towels x 2", "Air conditioning fault"), rows(main).map { text(it, R.id.qty_txt) })
        assertEquals(listOf("Internal (2)", "Guest Requests (2)"), tabs(main).map { it.text.toString() })

        check(tabs(main)[1].performClick())
        waitFor("the events of Guest Requests") { rooms(main) == listOf("101", "203") }
        assertEquals(listOf("Pillows x 1", "Taxi booking"), rows(main).map { text(it, R.id.qty_txt) })

        // Another device adds an event on this site; pulling the list down shows it.
        serverCall("logbook/new", """{"newEvent":{"customer":"202","service":"TAX","initiator":"FO","site":"02","description":"Cab at 9"}}""").inputStream.close()
        // The refresh reloads the list from the server, so the new event appears without waiting
        // for the list's timer.
        pullToRefresh(main.top<LogBookFragment>()!!.requireView().findViewById(R.id.swipe_layout)!!)
        // The new event 202 is listed ahead of the older ones, and the Guest Requests count goes
        // from 2 to 3.
        waitFor("the new event") { rooms(main) == listOf("202", "101", "203") }
        assertEquals("Cab at 9", text(row(main, "202"), R.id.notes_txt))
        assertEquals(listOf("Internal (2)", "Guest Requests (3)"), tabs(main).map { it.text.toString() })
    }
}
