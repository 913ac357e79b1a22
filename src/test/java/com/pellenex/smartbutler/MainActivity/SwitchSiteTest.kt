/*
 * Tests switching to a second saved site, "Beach Resort" with access code 5678, from the signed-in
 * drawer's Connections submenu and from the login screen's full-screen menu. Before each test the
 * server learns that code and the device saves a connection to it, with no current site left. Each
 * switch is then checked on a newly started LoginActivity through loginScreenSite, and on
 * Repository.apiInfo, whose hotelId becomes the chosen code. A site whose code the server no
 * longer serves leaves the user on the main screen, with an error dialog.
 */
package com.pellenex.smartbutler.MainActivity

import android.content.DialogInterface
import android.widget.TextView
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.Login.LoginActivity
import com.pellenex.smartbutler.MainActivity.DrawerScreens.alert
import com.pellenex.smartbutler.MainActivity.DrawerScreens.clickRow
import com.pellenex.smartbutler.MainActivity.DrawerScreens.openDrawer
import com.pellenex.smartbutler.MainActivity.DrawerScreens.press
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test

/** Switch to another saved site, from the drawer and from the login screen's menu. */
class SwitchSiteTest : AppTest() {
    @Before
    fun twoSites() {
        addSecondSite()
        // Must follow addSecondSite: handleAccessCode asks the server, which only knows 5678 once
        // the seed has been extended.
        savedEarlier("5678")
    }

    /** The login screen that the started LoginActivity shows, with its site name. */
    private fun loginScreenSite(intent: android.content.Intent): String {
        val login = setUp(LoginActivity::class.java, intent).get()
        // The site name is waited for rather than read at once, so an empty TextView is never
        // returned as the site.
        waitFor("the login screen") { login.findViewById<TextView>(R.id.db_name)?.text?.isNotEmpty() == true }
        return login.findViewById<TextView>(R.id.db_name)!!.text.toString()
    }

    /** Signed in, Beach Resort chosen under the drawer's Connections, and the given button of its log-off question pressed. */
    private fun switchFromDrawer(button: Int): MainActivity = signIn().get().also { main ->
        clickRow(openDrawer(main), "Connections", "Beach Resort")
        // alert() throws when no AlertDialog is showing, so this also checks that choosing the
        // site asks the question.
        press(alert(), button)
    }

    @Test
    fun drawerSiteLogOffOpensLoginOfThatSite() {
        val main = switchFromDrawer(DialogInterface.BUTTON_NEGATIVE)
        val next = started(main, LoginActivity::class.java)
        assertEquals("5678", Repository.apiInfo?.hotelId)
        // The negative button logs off, so the token is cleared as well as the site changed.
        assertNull(Repository.userToken)
        assertEquals("Beach Resort", loginScreenSite(next))
    }

    @Test
    fun drawerSiteKeepLoggedInOpensLoginOfThatSite() {
        // The neutral button keeps the user logged in; only the site and the new login screen are
        // checked.
        val main = switchFromDrawer(DialogInterface.BUTTON_NEUTRAL)
        val next = started(main, LoginActivity::class.java)
        assertEquals("Beach Resort", loginScreenSite(next))
        assertEquals("5678", Repository.apiInfo?.hotelId)
    }

    @Test
    fun loginMenuSiteRestartsLoginForThatSite() {
        val login = launch().get()
        connect(login)
        // Unlike the drawer, no question dialog is pressed here: choosing the site restarts the
        // login screen directly.
        clickRow(openFullScreenMenu(login), "Connections", "Beach Resort")
        val next = started(login, LoginActivity::class.java)
        assertEquals("5678", Repository.apiInfo?.hotelId)
        assertEquals("Beach Resort", loginScreenSite(next))
    }

    @Test
    fun autoLoginWithNoStoredLoginForTheSiteOpensLogin() {
        val main = signIn().get()
        // Invokes the auto-login with true for the saved 5678 connection, which was saved with an
        // access code only, so LoginActivity must start.
        ConnectionsSubItemsAutoLogin(main, Repository.connections.first { it.accessCode == "5678" })(true)
        started(main, LoginActivity::class.java)
    }

    @Test
    fun drawerSiteWhoseCodeIsGoneShowsTheErrorAndStays() {
        // Resetting without a seed change drops the 5678 code added in twoSites, while the device
        // still lists that saved connection.
        server.reset() // the site's access code is no longer served
        val main = switchFromDrawer(DialogInterface.BUTTON_NEGATIVE)
        waitFor("the error dialog") { dialogMessage(main) != null }
        assertEquals("404 - Unknown access code", dialogMessage(main))
        assertFalse(main.isFinishing)
        // The current connection stays on the first site, so a failed switch changes nothing.
        assertEquals("Demo Hotel", Repository.currentConnection?.readbelDbName)
    }
}
