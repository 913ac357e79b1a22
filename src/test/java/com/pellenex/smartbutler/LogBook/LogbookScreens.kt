package com.pellenex.smartbutler.LogBook

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.laidOutRows
import org.robolectric.annotation.GraphicsMode

/**
 * Logbook screens: the event list (MainActivity's first tab), its rows and site tabs, the screens
 * laid over it, and the server's logbook. Pictures are real JPEGs (native graphics).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
abstract class LogbookScreens : AppTest() {

    /** Signed in; the logbook tab, which MainActivity opens first, shows its events. */
    fun openLogbook(user: String = USER, password: String = PASSWORD): MainActivity {
        val main = signIn(user, password).get()
        // Waits for at least one row, so callers can read the list at once.
        waitFor("the logbook events") { rows(main).isNotEmpty() }
        return main
    }

    /** The newest fragment of a class (steps of the wizard share one class). */
    inline fun <reified F : Fragment> MainActivity.top(): F? =
        supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.view != null }

    /** The rows the event list shows, laid out tall enough for all of them. */
    fun rows(main: MainActivity) = main.top<LogBookFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view).laidOutRows()

    /**
     * Room numbers of the rows, in list order.
     */
    fun rooms(main: MainActivity) = rows(main).map { text(it, R.id.room_txt) }

    /**
     * The first row with that room; a missing room fails with the rooms that are shown.
     */
    fun row(main: MainActivity, room: String): View = rows(main).firstOrNull { text(it, R.id.room_txt) == room }
        ?: throw AssertionError("no row $room in ${rooms(main)}")

    /** The site tabs over the list. */
    fun tabs(main: MainActivity): List<TextView> {
        val header = main.top<LogBookFragment>()!!.requireView().findViewById<ViewGroup>(R.id.lb_title_header)!!
        // Only TextView children count as tabs; other children of the header are skipped.
        return (0 until header.childCount).map { header.getChildAt(it) }.filterIsInstance<TextView>()
    }

    /** Taps a row's centre and waits for the details of its event, loaded from the server. */
    fun openDetails(main: MainActivity, room: String): View {
        clickIn(row(main, room), R.id.center_layout)
        waitFor("the details of $room") { main.top<LogBookDetailsFragment>() != null }
        val details = main.top<LogBookDetailsFragment>()!!.requireView()
        // The details fragment appears before its data; an empty ticket text means not loaded yet.
        waitFor("the details loaded") { text(details, R.id.ticket_text).isNotEmpty() }
        return details
    }

    /** The picked option of the status pop-up (LBStatusChangeFragment). */
    fun statusOptions(main: MainActivity): List<String> {
        waitFor("the status pop-up") { main.top<LBStatusChangeFragment>() != null }
        val popup = main.top<LBStatusChangeFragment>()!!.requireView()
        // Only the shown option buttons count, in the order first, second, third.
        return listOf(R.id.first_option_btn, R.id.second_option_btn, R.id.third_option_btn)
            .filter { shown(popup, it) }.map { text(popup, it) }
    }

    /**
     * Taps the shown option with that label; first throws NoSuchElementException if none matches.
     */
    fun pickStatus(main: MainActivity, option: String) {
        val popup = main.top<LBStatusChangeFragment>()!!.requireView()
        val id = listOf(R.id.first_option_btn, R.id.second_option_btn, R.id.third_option_btn)
            .first { shown(popup, it) && text(popup, it) == option }
        clickIn(popup, id)
    }

    /** The server's record of an event (logbook/detail). */
    fun serverEvent(ticket: Int): JsonObject =
        serverJson("logbook/detail", """{"event":{"code":$ticket}}""").asJsonArray[0].asJsonObject

    /** The picture the server keeps for an event, decoded. */
    fun serverPicture(ticket: Int): Bitmap {
        // The body is read whole and closed before decoding.
        val bytes = serverCall("logbook/picture", """{"event":{"code":$ticket}}""").inputStream.use { it.readBytes() }
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
    }
}
