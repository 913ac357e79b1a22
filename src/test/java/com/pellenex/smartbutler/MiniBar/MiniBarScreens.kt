package com.pellenex.smartbutler.MiniBar

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import java.net.HttpURLConnection
import java.net.URL

/** Minibar screens: the room list from the bottom bar, its rows, and the server's minibar state. */
abstract class MiniBarScreens : AppTest() {

    /** Signed in as jdoe, the minibar tab opened and its rooms shown. */
    fun openMinibar(): MainActivity {
        val main = signIn().get()
        main.click(R.id.menu_mini_bar)
        waitFor("the minibar rooms") { rows(main.fragment<MiniBarFragment>()).isNotEmpty() }
        return main
    }

    /** The rows a fragment's list shows (laid out first, so that every row is there). */
    fun rows(fragment: Fragment?, listId: Int = R.id.recycler_view): List<View> {
        val rv = fragment?.view?.findViewById<RecyclerView>(listId) ?: return emptyList()
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 8000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    fun row(main: MainActivity, room: String): View =
        rows(main.fragment<MiniBarFragment>()).first { text(it, R.id.item_number) == room }

    fun text(v: View, id: Int) = v.findViewById<TextView>(id)!!.text.toString()

    fun clickIn(v: View, id: Int) = check(v.findViewById<View>(id)!!.performClick())

    /** A GET on the server as the signed-in user. */
    fun serverGet(path: String): JsonElement {
        val c = URL(server.baseUrl() + "smartbutler/" + path).openConnection() as HttpURLConnection
        c.setRequestProperty("Authorization", "Bearer ${Repository.userToken}")
        return c.inputStream.reader().use { JsonParser.parseReader(it) }
    }

    /** A POST of a JSON body on the server as the signed-in user. */
    fun serverPost(path: String, json: String): JsonElement {
        val c = URL(server.baseUrl() + "smartbutler/" + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Authorization", "Bearer ${Repository.userToken}")
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(json.toByteArray()) }
        return c.inputStream.reader().use { JsonParser.parseReader(it) }
    }

    /** The server's minibar record of a room. */
    fun serverRoom(room: String): JsonObject = serverGet("minibar").asJsonObject.getAsJsonArray("data")
        .map { it.asJsonObject }.first { it["room"].asString == room }
}
