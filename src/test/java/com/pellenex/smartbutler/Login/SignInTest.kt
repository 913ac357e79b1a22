package com.pellenex.smartbutler.Login

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.Errors.SBDialogFragment
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The error dialog LoginActivity shows (connectionErrorLiveData → SBDialogFragment), once it reads the text. */
fun AppTest.waitForErrorDialog(login: LoginActivity, text: String): String {
    var shown = ""
    waitFor("an error dialog with '$text'") {
        shown = login.fragment<SBDialogFragment>()?.view?.findViewById<TextView>(R.id.error_msg)?.text?.toString() ?: ""
        shown.contains(text)
    }
    return shown
}

/**
 * Launches LoginActivity (as the launcher, or with a link as the system delivers it) while a user
 * is stored; returns the MainActivity it starts without showing the login screen.
 */
fun AppTest.reenter(link: Uri? = null): MainActivity {
    val intent = if (link == null) Intent(Intent.ACTION_MAIN) else Intent(Intent.ACTION_VIEW, link)
    // Starts asked for before (the login screen and LoginActivity both start MainActivity) are not this one's.
    while (shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity != null) Unit
    val login = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
    var started: Intent? = null
    waitFor("LoginActivity to start MainActivity") {
        started = shadowOf(login).nextStartedActivity
        started?.component?.className == MainActivity::class.java.name
    }
    assertNull("login screen shown", login.fragment<LoginFragment>())
    assertTrue(login.isFinishing)
    assertEquals(link, started!!.data)
    return Robolectric.buildActivity(MainActivity::class.java, started).setup().get()
}

class SignInTest : AppTest() {
    @Test
    fun accessCodeAndLoginLandOnMainActivity() {
        val main = signIn().get()
        assertEquals("1234", Repository.apiInfo?.hotelId)
        assertNotNull(Repository.userToken)
        assertEquals(MainActivity::class.java, main.javaClass)
    }

    @Test
    fun unknownOrEmptyAccessCodeShowsErrorDialog() {
        val login = launch().get()
        connect(login, "9999")
        assertEquals("404 - Unknown access code", waitForErrorDialog(login, "404"))
        connect(login, "")
        assertEquals("400 - Missing access code", waitForErrorDialog(login, "400"))
        // Still on the access-code screen, nothing stored.
        assertNotNull(login.findViewById<View>(R.id.connect_btn))
        assertNull(Repository.currentConnection)
        assertNull(Repository.apiInfo)
    }

    @Test
    fun wrongPasswordShowsErrorAndStaysOnLogin() {
        val login = launch().get()
        connect(login)
        waitFor("the login screen") { login.findViewById<View>(R.id.login_btn) != null }
        login.type(R.id.username_edit_text, USER)
        login.type(R.id.password_edit_text, "wrong")
        login.click(R.id.login_btn)
        assertEquals("401 - Wrong user or password", waitForErrorDialog(login, "401"))
        assertNull(shadowOf(login).nextStartedActivity)
        assertNotNull(login.fragment<LoginFragment>())
        assertNull(Repository.userToken)
        assertNull(Repository.user)
    }

    @Test
    fun storedSessionReentersMainActivityDirectly() {
        signIn()
        val token = Repository.userToken
        val main = reenter()
        assertEquals(token, Repository.userToken)
        assertEquals("jdoe", Repository.currentCredentials?.user)
        assertEquals(View.VISIBLE, main.view<View>(R.id.menu_logbook).visibility)
    }
}
