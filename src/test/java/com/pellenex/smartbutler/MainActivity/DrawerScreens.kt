package com.pellenex.smartbutler.MainActivity

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.R
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Shared steps of the drawer and the full-screen menu (both are MenuRecyclerAdapter lists). */
object DrawerScreens {
    /** Lays the list out tall enough for every row and returns the rows with their titles. */
    fun rows(rv: RecyclerView): List<Pair<String, View>> {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 10000)
        return (0 until rv.childCount).map { rv.getChildAt(it) }.mapNotNull { row ->
            row.findViewById<TextView>(R.id.menu_item_title)?.let { it.text.toString() to row }
        }
    }

    fun titles(rv: RecyclerView) = rows(rv).map { it.first }

    /** Clicks the first row whose title starts with the given text. */
    fun clickRow(rv: RecyclerView, title: String) {
        val row = rows(rv).firstOrNull { it.first.startsWith(title) }
            ?: throw AssertionError("no row '$title' in ${titles(rv)}")
        check(row.second.performClick())
    }

    /** The drawer's list in MainActivity, the drawer opened by its burger icon. */
    fun openDrawer(main: MainActivity): RecyclerView {
        check(main.findViewById<View>(R.id.menu_burger_icon)!!.performClick())
        return main.findViewById(R.id.menu_recycler_view)!!
    }

    /** Types the date password (today, yyyyMMdd) into the open password dialog and confirms it. */
    fun enterDatePassword(activity: Activity, password: String = SimpleDateFormat("yyyyMMdd", Locale.getDefault()).format(Date())) {
        activity.findViewById<TextView>(R.id.etpo_edit_text)!!.text = password
        check(activity.findViewById<View>(R.id.update_btn)!!.performClick())
    }

    /** The AlertDialog on screen (the app's are androidx ones). */
    fun alert(): androidx.appcompat.app.AlertDialog =
        (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.takeIf { it.isShowing }
            ?: throw AssertionError("no alert dialog showing")

    fun press(dialog: Dialog, which: Int) =
        check((dialog as androidx.appcompat.app.AlertDialog).getButton(which).performClick())
}

/** Asks the replacement server directly, as another device would: what login returns for a user. */
fun serverLogin(baseUrl: String, user: String, password: String): com.google.gson.JsonObject {
    val c = java.net.URL(baseUrl + "smartbutler/login").openConnection() as java.net.HttpURLConnection
    c.requestMethod = "POST"
    c.doOutput = true
    c.setRequestProperty("Content-Type", "application/json")
    c.outputStream.use { it.write("""{"login":{"user":"$user","password":"$password"}}""".toByteArray()) }
    return com.google.gson.JsonParser.parseString(c.inputStream.bufferedReader().readText()).asJsonObject
}

/** A second site "Beach Resort" (access code 5678) next to the seed's one, for site switching. */
fun com.pellenex.smartbutler.AppTest.addSecondSite() = com.pellenex.smartbutler.AppTest.server.reset { seed ->
    seed.getAsJsonArray("accessCodes").add(com.google.gson.JsonParser.parseString(
        """{"code":"5678","customerName":"Beach Resort","db":"BEACH","expired":"31-DEC-2030","isExpWarning":true,"isExpired":false,"isTest":"0"}"""))
}

/**
 * An earlier access-code connection to a site, as the access-code screen makes it (saved); the
 * device is then left without a current site, as after the connection manager's "add", so that the
 * app starts again at the access-code screen.
 */
fun com.pellenex.smartbutler.AppTest.savedEarlier(code: String) {
    var done = false
    com.pellenex.smartbutler.Login.ConnectViewModel().handleAccessCode(code, saveConnection = true) { ok, _ -> done = ok }
    waitFor("the access code $code") { done }
    com.pellenex.smartbutler.Repository.Repository.currentConnection = null
}

/** The full-screen menu of the login screen, opened by its settings icon. */
fun com.pellenex.smartbutler.AppTest.openFullScreenMenu(login: com.pellenex.smartbutler.Login.LoginActivity): RecyclerView {
    waitFor("the login screen") { login.findViewById<View>(R.id.settings_icn) != null }
    check(login.findViewById<View>(R.id.settings_icn)!!.performClick())
    var rv: RecyclerView? = null
    waitFor("the full-screen menu") {
        rv = login.supportFragmentManager.fragments.filterIsInstance<com.pellenex.smartbutler.Login.FullScreenMenuFragment>()
            .firstOrNull()?.view?.findViewById(R.id.menu_recycler_view)
        rv != null
    }
    return rv!!
}

/** The activity the given one started last, of the given class. */
fun com.pellenex.smartbutler.AppTest.started(from: Activity, cls: Class<*>): android.content.Intent {
    var next: android.content.Intent? = null
    waitFor("${cls.simpleName} to be started") {
        next = org.robolectric.Shadows.shadowOf(from).nextStartedActivity ?: next
        next?.component?.className == cls.name
    }
    return next!!
}
