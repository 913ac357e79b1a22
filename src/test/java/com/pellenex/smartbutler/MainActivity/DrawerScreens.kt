package com.pellenex.smartbutler.MainActivity

import android.app.Activity
import android.app.Dialog
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.Login.ConnectViewModel
import com.pellenex.smartbutler.Login.FullScreenMenuFragment
import com.pellenex.smartbutler.Login.LoginActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.enterPassword
import com.pellenex.smartbutler.laidOutRows
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** Shared steps of the drawer and the full-screen menu (both are MenuRecyclerAdapter lists). */
object DrawerScreens {
    /** Lays the list out tall enough for every row and returns the rows with their titles. */
    fun rows(rv: RecyclerView): List<Pair<String, View>> = rv.laidOutRows().mapNotNull { row ->
        row.findViewById<TextView>(R.id.menu_item_title)?.let { it.text.toString() to row }
    }

    /** Clicks, in turn, the first row whose title starts with each given text (submenus open in the same list). */
    fun clickRow(rv: RecyclerView, vararg titles: String) = titles.forEach { title ->
        val row = rows(rv).firstOrNull { it.first.startsWith(title) }
            ?: throw AssertionError("no row '$title' in ${rows(rv).map { it.first }}")
        // performClick returns false when the row has no click listener; check turns that into a
        // failure instead of a click that does nothing.
        check(row.second.performClick())
    }

    /** The drawer's list in MainActivity, the drawer opened by its burger icon. */
    fun openDrawer(main: MainActivity): RecyclerView {
        // Same reason: a burger icon without a listener fails here rather than returning a list
        // that never opened.
        check(main.findViewById<View>(R.id.menu_burger_icon)!!.performClick())
        return main.findViewById(R.id.menu_recycler_view)!!
    }

    /**
     * Types the date password (today, yyyyMMdd) into the open password dialog and confirms it, at
     * a person's pace: the dialog shows the keyboard 300 ms after it opens, and must still be open.
     */
    fun enterDatePassword(activity: Activity, password: String = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())) {
        // Idling 500 ms gets past the dialog's 300 ms keyboard delay, so the typed keys reach a
        // ready field.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        activity.enterPassword(password)
    }

    /** The AlertDialog on screen (the app's are androidx ones). */
    fun alert(): AlertDialog = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?: throw AssertionError("no alert dialog showing")

    /**
     * which is one of the DialogInterface.BUTTON_* constants; a dialog that is not an androidx
     * AlertDialog fails the cast.
     */
    fun press(dialog: Dialog, which: Int) = check((dialog as AlertDialog).getButton(which).performClick())
}

/** Asks the replacement server directly, as another device would: what login returns for a user. */
fun serverLogin(baseUrl: String, user: String, password: String): JsonObject {
    // baseUrl must end with "/" because the path is appended directly.
    val c = URL(baseUrl + "smartbutler/login").openConnection() as HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write("""{"login":{"user":"$user","password":"$password"}}""".toByteArray()) }
    // Reading inputStream sends the request; a non-2xx reply throws here instead of returning a
    // body.
    return JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
}

/** A second site "Beach Resort" (access code 5678) next to the seed's one, for site switching. */
fun addSecondSite() = AppTest.server.reset { seed ->
    seed.getAsJsonArray("accessCodes").add(JsonParser.parseString(
        """{"code":"5678","customerName":"Beach Resort","db":"BEACH","expired":"31-DEC-2030","isExpWarning":true,"isExpired":false,"isTest":"0"}"""))
}

/**
 * An earlier access-code connection to a site, as the access-code screen makes it (saved); the
 * device is then left without a current site, as after the connection manager's "add", so that the
 * app starts again at the access-code screen.
 */
fun AppTest.savedEarlier(code: String) {
    var done = false
    // done is set only when ok is true, so a refused code never ends the wait and waitFor fails.
    ConnectViewModel().handleAccessCode(code, saveConnection = true) { ok, _ -> done = ok }
    waitFor("the access code $code") { done }
    // Cleared after the connection was saved, so it stays in the saved list while no site is
    // current.
    Repository.currentConnection = null
}

/** The full-screen menu of the login screen, opened by its settings icon. */
fun AppTest.openFullScreenMenu(login: LoginActivity): RecyclerView {
    // The settings icon exists only once the login screen is built, so it is waited for before
    // being clicked.
    waitFor("the login screen") { login.findViewById<View>(R.id.settings_icn) != null }
    check(login.findViewById<View>(R.id.settings_icn)!!.performClick())
    waitFor("the full-screen menu") { login.fragment<FullScreenMenuFragment>()?.view != null }
    return login.fragment<FullScreenMenuFragment>()!!.requireView().findViewById(R.id.menu_recycler_view)!!
}
