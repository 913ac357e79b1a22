/*
 * Walks the new-event wizard from the list's + icon to the created event. Each wizard step is a
 * separate NewLogBookItemFragment added to the fragment manager, so step waits until n of them
 * exist and then takes the newest. choices and choose read and tap the TextView rows of a step's
 * list or of the quantity picker. The summary must echo every choice, and after Create both the
 * list's first row and the server's new event must carry them.
 */
package com.pellenex.smartbutler.LogBook

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.PickerDialogFragment
import com.pellenex.smartbutler.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Test

class NewLogbookEventTest : LogbookScreens() {

    /** The choices a picker list offers (a wizard step or the quantity picker). */
    private fun choices(screen: View): List<View> = screen.findViewById<RecyclerView>(R.id.recycler_view).laidOutRows()

    /**
     * Rows are matched by exact text; a missing title fails with the list of titles that are
     * there.
     */
    private fun choose(screen: View, title: String) {
        val choice = choices(screen).firstOrNull { (it as android.widget.TextView).text.toString() == title }
            ?: throw AssertionError("no choice $title in ${choices(screen).map { (it as android.widget.TextView).text }}")
        // performClick returns true only if a click listener ran, so check fails when the row is
        // not clickable.
        check(choice.performClick())
    }

    private fun step(main: MainActivity, n: Int): View {
        // Steps are counted, not just found, because earlier step fragments keep their views.
        // Without the count, top would still return step 1 while step 2 is loading.
        waitFor("wizard step $n") { main.supportFragmentManager.fragments.filterIsInstance<NewLogBookItemFragment>().size == n }
        val screen = main.top<NewLogBookItemFragment>()!!.requireView()
        // The choices load asynchronously, so a step is returned only once its list has rows.
        waitFor("the choices of step $n") { choices(screen).isNotEmpty() }
        return screen
    }

    /** "+" → room, service with its quantity, initiator → summary → Create; the list shows the new event. */
    @Test
    fun wizardCreatesEvent() {
        val main = openLogbook()
        main.click(R.id.menu_options_icon)

        val rooms = step(main, 1)
        assertEquals(listOf("101", "102", "103", "201", "202", "203", "Lobby"), choices(rooms).map { (it as android.widget.TextView).text.toString() })
        choose(rooms, "103")

        val services = step(main, 2)
        // Services of the Internal site and of no site; the Guest Requests' taxi is left out.
        assertEquals(listOf("Towels", "Pillows", "Extra cleaning", "Air conditioning fault", "Light bulb"),
            choices(services).map { (it as android.widget.TextView).text.toString() })
        choose(services, "Towels")
        waitFor("the quantity picker") { main.top<PickerDialogFragment>() != null }
        // Choosing Towels opens a quantity picker before step 3.
        choose(main.top<PickerDialogFragment>()!!.requireView(), "3")

        choose(step(main, 3), "Guest")
        waitFor("the summary") { main.top<NewLogBookItemSummeryFragment>() != null }
        val summary = main.top<NewLogBookItemSummeryFragment>()!!.requireView()
        // On the summary, status_btn_txt holds the room.
        assertEquals(listOf("103", "Towels", "3", "Guest"),
            listOf(R.id.status_btn_txt, R.id.service_txt, R.id.qty_txt, R.id.initiator_txt).map { text(summary, it) })
        summary.findViewById<EditText>(R.id.description_edit_text)!!.setText("3 bath towels")
        clickIn(summary, R.id.create_btn)

        // The new event is expected at the top of the list.
        waitFor("the new event in the list") { rooms(main).firstOrNull() == "103" }
        assertEquals("Towels x 3", text(row(main, "103"), R.id.qty_txt))
        assertEquals("3 bath towels", text(row(main, "103"), R.id.notes_txt))
        waitFor("the wizard closed") { main.top<NewLogBookItemFragment>() == null && main.top<NewLogBookItemSummeryFragment>() == null }
        // The created event is read from the server as ticket 6. TWL, GST and site 01 are the
        // codes behind the wizard's Towels, Guest and Internal.
        val created = serverEvent(6)
        assertEquals(listOf("103", "TWL", "3", "GST", "01"),
            listOf("cust", "serviceCode", "qty", "initiator", "siteCode").map { created[it].asString })
    }
}
