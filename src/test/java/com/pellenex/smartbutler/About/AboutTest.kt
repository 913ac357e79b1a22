/*
 * Checks the about card twice: first from the login screen's full-screen menu after connecting,
 * then from the drawer of the logged-in main activity. Both must show the same email and web
 * texts.
 */
package com.pellenex.smartbutler.About

import android.widget.TextView
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.DrawerScreens.clickRow
import com.pellenex.smartbutler.MainActivity.DrawerScreens.openDrawer
import com.pellenex.smartbutler.MainActivity.openFullScreenMenu
import com.pellenex.smartbutler.R
import org.junit.Assert.assertEquals
import org.junit.Test

/** The vendor's card, from the drawer and from the login screen's menu. */
class AboutTest : AppTest() {
    /**
     * Reads the email text, then the web text. Throws a null-pointer error if the fragment, its
     * view or either text view is missing.
     */
    private fun card(about: AboutFragment?): List<String> {
        val v = about!!.requireView()
        return listOf(R.id.email_text, R.id.web_text).map { v.findViewById<TextView>(it)!!.text.toString() }
    }

    @Test
    fun drawerAndLoginMenuShowTheVendorCard() {
        val login = launch().get()
        connect(login)
        clickRow(openFullScreenMenu(login), "About PELLENEX")
        waitFor("the about card") { login.fragment<AboutFragment>()?.view != null }
        assertEquals(listOf("support@vendor.example", "https://vendor-site.example/"), card(login.fragment()))

        val main = logIn(login).get()
        clickRow(openDrawer(main), "About PELLENEX")
        waitFor("the about card") { main.fragment<AboutFragment>()?.view != null }
        // Reads the login activity's card again and compares it with the drawer's card, instead of
        // repeating the literal values.
        assertEquals(card(login.fragment()), card(main.fragment()))
    }
}
