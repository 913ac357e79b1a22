/*
 * Covers the login flow against the test server: access code, manual address, user and password,
 * error dialogs, and re-entry with a stored session. reenter drains earlier activity starts and
 * launches LoginActivity with either a launcher intent or a view intent. It checks that
 * LoginActivity forwards straight to MainActivity with the link as data, then starts that
 * MainActivity. The tests read Repository's static state to confirm what a successful or failed
 * step stores.
 */
package com.pellenex.smartbutler.Login

import android.content.Intent
import android.net.Uri
import android.view.View
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Launches LoginActivity (as the launcher, or with a link as the system delivers it) while a user
 * is stored; returns the MainActivity it starts without showing the login screen.
 */
fun AppTest.reenter(link: Uri? = null): MainActivity {
    // A null link gives a launcher-style ACTION_MAIN intent; otherwise ACTION_VIEW carries the
    // link as the system would deliver it.
    val intent = if (link == null) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, link)
    // Starts asked for before (the login screen and LoginActivity both start MainActivity) are not this one's.
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    val login = setUp(LoginActivity::class.java, intent).get()
    // started takes the MainActivity intent that this LoginActivity launched.
    val next = started(login, MainActivity::class.java)
    // With a stored user, the login fragment must not be attached.
    assertNull("login screen shown", login.fragment<LoginFragment>())
    assertTrue(login.isFinishing)
    // The link is forwarded unchanged as MainActivity's data, or stays null for a launcher start.
    assertEquals(link, next.data)
    return setUp(MainActivity::class.java, next).get()
}

class SignInTest : AppTest() {
    @Test
    fun accessCodeAndLoginLandOnMainActivity() {
        val main = signIn().get()
        // A full sign-in leaves apiInfo and a user token in Repository.
        assertEquals("1234", Repository.apiInfo?.hotelId)
        assertNotNull(Repository.userToken)
        assertEquals(MainActivity::class.java, main.javaClass)
    }

    @Test
    fun unknownOrEmptyAccessCodeShowsErrorDialog() {
        val login = launch().get()
        connect(login, "9999")
        // An unknown code and an empty code give separate server errors, each shown as a status
        // and a message.
        assertEquals("404 - Unknown access code", waitForErrorDialog(login, "404"))
        connect(login, "")
        assertEquals("400 - Missing access code", waitForErrorDialog(login, "400"))
        // Still on the access-code screen, nothing stored.
        assertNotNull(login.findViewById<View>(R.id.connect_btn))
        // A failed access code leaves no connection or apiInfo behind.
        assertNull(Repository.currentConnection)
        assertNull(Repository.apiInfo)
    }

    @Test
    fun manualConfigConnectsToTheTypedAddress() {
        val login = launch().get()
        connectByAddress(login, "10.0.0.5")
        // The typed address becomes the current connection's ip.
        assertEquals("10.0.0.5", Repository.currentConnection?.ip)
    }

    @Test
    fun wrongPasswordShowsErrorAndStaysOnLogin() {
        val login = launch().get()
        connect(login)
        typeLogin(login, USER, "wrong")
        assertEquals("401 - Wrong user or password", waitForErrorDialog(login, "401"))
        // After a wrong password no activity is started, and neither a token nor a user is stored.
        assertNull(shadowOf(login).nextStartedActivity)
        assertNotNull(login.fragment<LoginFragment>())
        assertNull(Repository.userToken)
        assertNull(Repository.user)
    }

    @Test
    fun storedSessionReentersMainActivityDirectly() {
        signIn()
        val token = Repository.userToken
        // Re-entry keeps the token from signIn, and the stored credentials keep the user.
        val main = reenter()
        assertEquals(token, Repository.userToken)
        assertEquals("jdoe", Repository.currentCredentials?.user)
        // The logbook menu item must be visible in the re-entered MainActivity.
        assertEquals(View.VISIBLE, main.view<View>(R.id.menu_logbook).visibility)
    }
}
