/*
 * Tests the connection manager with two saved sites, the second added before each test. The
 * manager is reached from a drawer or login-menu row followed by a date password, and its rows are
 * read by connection name. Each delete is confirmed on an alert with its negative button. The
 * tests then check both the list and what Repository keeps: deleting another site leaves the
 * session running, while deleting the site in use sends the app back to LoginActivity.
 */
package com.pellenex.smartbutler.ConnectionManager

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.DrawerScreens.alert
import com.pellenex.smartbutler.MainActivity.DrawerScreens.clickRow
import com.pellenex.smartbutler.MainActivity.DrawerScreens.enterDatePassword
import com.pellenex.smartbutler.MainActivity.DrawerScreens.openDrawer
import com.pellenex.smartbutler.MainActivity.DrawerScreens.press
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.MainActivity.addSecondSite
import com.pellenex.smartbutler.MainActivity.savedEarlier
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.laidOutRows
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import com.pellenex.smartbutler.Login.LoginActivity
import com.pellenex.smartbutler.MainActivity.openFullScreenMenu
import org.junit.Before
import org.junit.Test

/** The connection manager behind its date password. */
class ConnectionManagerTest : AppTest() {
    @Before
    fun twoSites() {
        addSecondSite()
        // The details screen later shows 5678 as Beach Resort's hotel id.
        savedEarlier("5678")
    }

    /** The manager opened from the drawer (Connections → Connection manager → date password). */
    private fun openManager(main: MainActivity): ConnectionManagerFragment {
        clickRow(openDrawer(main), "Connections", "Connection manager")
        waitFor("the password dialog") { main.findViewById<View>(R.id.etpo_edit_text) != null }
        // With no password argument, the helper enters the accepted one. The login-menu test
        // passes a wrong date to see it refused.
        enterDatePassword(main)
        waitFor("the connection manager") { main.fragment<ConnectionManagerFragment>()?.view != null }
        return main.fragment()!!
    }

    private fun rows(f: ConnectionManagerFragment): List<Pair<String, View>> =
        f.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.laidOutRows().map { text(it, R.id.connection_name) to it }

    @Test
    fun listDetailsAndDeleteASite() {
        val main = signIn().get()
        val manager = openManager(main)
        // Beach Resort is listed before Demo Hotel.
        assertEquals(listOf("Beach Resort", "Demo Hotel"), rows(manager).map { it.first })

        check(rows(manager).first { it.first == "Beach Resort" }.second.findViewById<View>(R.id.main_layout)!!.performClick())
        waitFor("the connection details") { main.fragment<ConnectionDetailsFragment>()?.view != null }
        val details = main.fragment<ConnectionDetailsFragment>()!!.requireView()
        assertEquals("5678", details.findViewById<TextView>(R.id.hotel_id_info)!!.text.toString())
        assertEquals(server.baseUrl(), details.findViewById<TextView>(R.id.api_info)!!.text.toString())
        assertEquals("Yes", details.findViewById<TextView>(R.id.expiry_warning_info)!!.text.toString())

        check(details.findViewById<View>(R.id.app_bar_delete_btn)!!.performClick())
        // The negative button confirms the deletion, as the shorter list and the repository
        // afterwards show.
        press(alert(), DialogInterface.BUTTON_NEGATIVE)
        waitFor("the details to close") { main.fragment<ConnectionDetailsFragment>() == null }
        assertEquals(listOf("Demo Hotel"), Repository.connections.map { it.readbelDbName })
        assertEquals(listOf("Demo Hotel"), rows(manager).map { it.first })
        // The site in use stays, and so does the session.
        assertEquals("Demo Hotel", Repository.currentConnection?.readbelDbName)
        assertFalse(main.isFinishing)
    }

    @Test
    fun loginMenuWrongPasswordKeepsItClosedAndAddGoesToTheAccessCodeScreen() {
        val login = launch().get()
        connect(login)
        clickRow(openFullScreenMenu(login), "Connections", "Connection manager")
        waitFor("the password dialog") { login.findViewById<View>(R.id.etpo_edit_text) != null }
        // A date other than the accepted password shows the wrong-password mark and opens no
        // manager.
        enterDatePassword(login, "20000101")
        waitFor("the wrong-password mark") { login.findViewById<View>(R.id.wrong_txt)!!.visibility == View.VISIBLE }
        assertNull(login.fragment<ConnectionManagerFragment>())

        enterDatePassword(login)
        waitFor("the connection manager") { login.fragment<ConnectionManagerFragment>()?.view != null }
        check(login.findViewById<View>(R.id.add_btn)!!.performClick())
        // Robolectric only records the start, so the new LoginActivity is set up here from the
        // recorded intent. It must open on the access-code screen with no current connection.
        val again = setUp(LoginActivity::class.java, started(login, LoginActivity::class.java)).get()
        waitFor("the access code screen") { again.findViewById<View>(R.id.white_key_input) != null }
        assertNull(Repository.currentConnection)
    }

    @Test
    fun swipeDeletingTheSiteInUseEndsTheSession() {
        val main = signIn().get()
        val manager = openManager(main)
        // Deletes the site that is currently in use, using the row's delete control.
        check(rows(manager).first { it.first == "Demo Hotel" }.second.findViewById<View>(R.id.delete_bg)!!.performClick())
        press(alert(), DialogInterface.BUTTON_NEGATIVE)
        // The session ending shows as main starting LoginActivity; this waits for that start.
        started(main, LoginActivity::class.java)
        assertEquals(listOf("Beach Resort"), Repository.connections.map { it.readbelDbName })
        assertNull(Repository.currentConnection)
    }
}
