package com.pellenex.smartbutler.MiniBar

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.laidOutRows

/** Minibar screens: the room list from the bottom bar, its rows, and the server's minibar state. */
abstract class MiniBarScreens : AppTest() {

    /** Signed in as jdoe, the minibar tab opened and its rooms shown. */
    fun openMinibar(): MainActivity {
        val main = signIn().get()
        main.click(R.id.menu_mini_bar)
        // The rooms come from the server after the tab opens, so the wait is for rows rather than
        // the fragment.
        waitFor("the minibar rooms") { rows(main.fragment<MiniBarFragment>()).isNotEmpty() }
        return main
    }

    /** The rows a fragment's list shows (laid out first, so that every row is there). */
    fun rows(fragment: Fragment?, listId: Int = R.id.recycler_view): List<View> =
        fragment?.view?.findViewById<RecyclerView>(listId).laidOutRows()

    /**
     * first throws if the room is not listed, which fails the test at the row lookup.
     */
    fun row(main: MainActivity, room: String): View =
        rows(main.fragment<MiniBarFragment>()).first { text(it, R.id.item_number) == room }

    /** The server's minibar record of a room. */
    fun serverRoom(room: String): JsonObject = serverRoom("minibar", room)
}
