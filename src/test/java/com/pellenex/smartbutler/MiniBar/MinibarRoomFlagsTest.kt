package com.pellenex.smartbutler.MiniBar

import android.view.View
import com.pellenex.smartbutler.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class MinibarRoomFlagsTest : MiniBarScreens() {

    /** The swipe buttons of a row change the room on the server, and the list shows it. */
    @Test
    fun swipeActionsSetRoomFlagsDoorAndContent() {
        val main = openMinibar()
        // The seed's rooms, in the order the list shows them.
        assertEquals(listOf("101", "102", "103", "201", "202", "203"), rows(main.fragment<MiniBarFragment>()).map { text(it, R.id.item_number) })

        clickIn(row(main, "101"), R.id.dnd_bg)
        // The DND button sets the server's "urgent" field to "1", while the Urgent button clears
        // "priority".
        waitFor("101 set DND") { serverRoom("101")["urgent"].asString == "1" }
        clickIn(row(main, "201"), R.id.urgent_bg)          // 201 is urgent in the seed
        waitFor("201 urgent cleared") { serverRoom("201")["priority"].asString == "0" }
        clickIn(row(main, "101"), R.id.door_action_bg)     // Locked -> Opened
        // The details start with "[Locked]" only while the door is locked.
        waitFor("the list to show 101's door open") { !text(row(main, "101"), R.id.item_details).startsWith("[Locked]") }
        clickIn(row(main, "101"), R.id.content_action_bg)  // To Fill -> Refilled
        waitFor("the list to show 101 refilled") { text(row(main, "101"), R.id.item_state) == "Refilled" }

        val r101 = serverRoom("101")
        assertEquals("Opened", r101["doorStatus"].asString)
        assertEquals("Refilled", r101["contentStatus"].asString)
        // Refilled clears the content action, and its swipe button is hidden.
        assertEquals("", r101["contentAction"].asString)
        assertEquals(View.GONE, row(main, "101").findViewById<View>(R.id.content_action_bg)!!.visibility)
    }

    /** DND is hidden for vacant rooms, Refused also once Visited or Refilled; Urgent needs recovery (jdoe has it). */
    @Test
    fun dndAndRefusedButtonsFollowRoomState() {
        val main = openMinibar()
        // The local shown hides the member one; this.shown calls the member.
        fun shown(room: String, id: Int) = this.shown(row(main, room), id)
        assertTrue(shown("101", R.id.dnd_bg) && shown("101", R.id.refused_bg) && shown("101", R.id.urgent_bg))
        assertTrue(shown("102", R.id.dnd_bg) && !shown("102", R.id.refused_bg))      // occupied, Visited
        assertFalse(shown("103", R.id.dnd_bg) || shown("103", R.id.refused_bg))      // vacant
    }

    /** The search keeps rooms whose number, summary or status matches; the clear button shows all again. */
    @Test
    fun searchMatchesRoomAndStatus() {
        val main = openMinibar()
        fun shownRooms() = rows(main.fragment<MiniBarFragment>()).map { text(it, R.id.item_number) }
        main.type(R.id.search_edit_text, "visited")
        waitFor("only the visited room") { shownRooms() == listOf("102") }
        main.type(R.id.search_edit_text, "20")
        waitFor("the rooms 20x") { shownRooms() == listOf("201", "202", "203") }
        main.click(R.id.clear_search)
        waitFor("all rooms") { shownRooms().size == 6 }
    }

    /** ana has neither the minibar (MB) nor the PMS (FIDELIO_MANAGE) permission: neither tab shows. */
    @Test
    fun minibarAndPmsTabsNeedTheirPermissions() {
        val ana = signIn("ana", "ana123").get()
        // Not VISIBLE covers both GONE and INVISIBLE.
        assertFalse(ana.view<View>(R.id.menu_mini_bar).visibility == View.VISIBLE)
        assertFalse(ana.view<View>(R.id.menu_pms).visibility == View.VISIBLE)
    }
}
