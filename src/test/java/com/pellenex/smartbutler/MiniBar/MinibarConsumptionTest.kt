package com.pellenex.smartbutler.MiniBar

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class MinibarConsumptionTest : MiniBarScreens() {

    /** A row tapped: the edit screen with the catalogue, once the room's out-of-stock items are in. */
    private fun openEdit(main: MainActivity, room: String) {
        clickIn(row(main, room), R.id.center_layout)
        // Five rows is the seed catalogue's size.
        waitFor("the edit screen of $room") { items(main).size == 5 }
    }

    private fun items(main: MainActivity) = rows(main.fragment<EditMiniBarFragment>())

    private fun item(main: MainActivity, name: String) = items(main).first { text(it, R.id.title_txt) == name }

    private fun edit(main: MainActivity) = main.fragment<EditMiniBarFragment>()!!.requireView()

    /**
     * Amounts entered and charged; the server records the charge and the items to refill.
     * Refilled ticked and then all amounts taken back unticks it; rows scrolled into view show
     * their own amount or stock icon; a grown catalogue keeps the amounts.
     */
    @Test
    fun chargeConsumedItems() {
        val main = openMinibar()
        openEdit(main, "102")
        // Water +1, Refilled ticked, Water -1 back to zero (which unticks it), then Water +2 and
        // Chips +1: 2 Water and 1 Chips.
        clickIn(item(main, "Water"), R.id.plus_btn)
        clickIn(edit(main), R.id.chbx_image)
        clickIn(item(main, "Water"), R.id.minus_btn)
        repeat(2) { clickIn(item(main, "Water"), R.id.plus_btn) }
        clickIn(item(main, "Chips"), R.id.plus_btn)
        // A screen one row high, scrolled down and up again.
        val list = edit(main).findViewById<RecyclerView>(R.id.recycler_view)!!
        // The list is made exactly one row high and scrolled four rows down and back up, so rows
        // get reused and rebound.
        val h = items(main)[0].height
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, h)
        for (dy in List(4) { h } + List(4) { -h }) {
            list.scrollBy(0, dy)
            (0 until list.childCount).map { list.getChildAt(it) }.forEach { assertEquals(text(it, R.id.amount_txt) == "0", shown(it, R.id.stock_icn_mb)) }
        }
        // A catalogue grown meanwhile (as a later login brings it) comes with the next refresh.
        Repository.userInfo = Repository.userInfo!!.let { it.copy(allTables = it.allTables.copy(miniBarItems = it.allTables.miniBarItems + it.allTables.miniBarItems[0].copy(code = "9", name = "Juice"))) }
        ViewModelProvider(main)[MiniBarViewModel::class.java].refreshData()
        waitFor("the grown catalogue") { items(main).size == 6 }
        // 3 is 2 Water plus 1 Chips, still held after the refresh.
        assertEquals("3", text(edit(main), R.id.total_items))
        // With amounts entered the button reads Charge; with none it marks the room Visited.
        assertEquals(main.getString(R.string.s_Charge), text(edit(main), R.id.visited_btn_text))
        clickIn(edit(main), R.id.update_btn)

        waitFor("the edit screen to close and 102 to show Charged") {
            main.fragment<EditMiniBarFragment>() == null && text(row(main, "102"), R.id.item_state) == "Charged"
        }
        // A charged room is left with "To Fill" as its content action.
        assertEquals("To Fill", serverRoom("102")["contentAction"].asString)
        val charges = serverJson("minibar/roomslackitems").asJsonArray.map { it.asJsonObject }
            .first { it["room"].asString == "102" }.getAsJsonArray("charges").map { it.asJsonObject }
        assertEquals(listOf("Water" to 2, "Chips" to 1), charges.map { it["itemName"].asString to it["count"].asInt })
    }

    /**
     * The stock icon's confirm dialog marks an item back in / out of stock; "+" tapped while the
     * refreshed items await layout counts for its row; nothing consumed → Visited.
     */
    @Test
    fun visitedAndStockToggle() {
        val main = openMinibar()
        openEdit(main, "101")                                  // Beer (3) is out of stock in 101
        clickIn(item(main, "Beer"), R.id.stock_icn_mb)
        val back = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals(main.getString(R.string.back_in_stock), shadowOf(back).title)
        back.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()   // "ok"
        // The reply refreshes the list and with it the edit screen's items; "+" tapped before the
        // next layout (held off here) still counts for its row.
        val list = edit(main).findViewById<RecyclerView>(R.id.recycler_view)!!
        // Holding layout leaves the refreshed adapter updates pending, so the "+" below lands on a
        // view bound before the refresh.
        list.suppressLayout(true)
        waitFor("the refreshed items, not yet laid out") { list.hasPendingAdapterUpdates() }
        clickIn((0 until list.childCount).map { list.getChildAt(it) }.first { text(it, R.id.title_txt) == "Water" }, R.id.plus_btn)
        list.suppressLayout(false)
        // That early "+" counted: the total is 1.
        assertEquals("1", text(edit(main), R.id.total_items))
        clickIn(item(main, "Water"), R.id.minus_btn)
        // Water back to zero, and Beer back in stock, leaves the room with no missing items.
        assertEquals("", serverRoom("101")["missingItem"].asString)
        clickIn(item(main, "Water"), R.id.stock_icn_mb)
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // Water is code 1; once it is out of stock its row's "+" is disabled.
        waitFor("Water out of stock") { serverRoom("101")["missingItem"].asString == "1" }
        waitFor("the Water row to show it") { !item(main, "Water").findViewById<View>(R.id.plus_btn)!!.isEnabled }

        // Saving with no amounts marks the room Visited instead of charging it.
        clickIn(edit(main), R.id.update_btn)                   // no amounts
        waitFor("101 visited") { serverRoom("101")["contentStatus"].asString == "Visited" }
        waitFor("the edit screen to close") { main.fragment<EditMiniBarFragment>() == null }
    }

    /** With noPostVacantRoom (globalInfo, false in the seed; set here on the stored user) a vacant room is not charged. */
    @Test
    fun chargeOnVacantRoomIsRefusedWhenNoPostVacantRoom() {
        val main = openMinibar()
        Repository.user = Repository.user!!.let { it.copy(perm = it.perm.copy(noPostVacantRoom = true)) }
        openEdit(main, "103")                                  // 103 has no reservation: Vacant
        clickIn(item(main, "Water"), R.id.plus_btn)
        clickIn(edit(main), R.id.update_btn)
        val alert = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        assertEquals("Charges are not permitted for this room.", shadowOf(alert).title)
        // The always-true wait only lets pending work run, so any charge that was sent would reach
        // the server before the checks.
        waitFor("the reply, if any") { true }
        assertNotNull(main.fragment<EditMiniBarFragment>())
        // 103 keeps its seed state and gets no charge record.
        assertEquals("Refilled", serverRoom("103")["contentStatus"].asString)
        assertNull(serverJson("minibar/roomslackitems").asJsonArray.firstOrNull { it.asJsonObject["room"].asString == "103" })
    }
}
