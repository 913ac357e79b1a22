package com.pellenex.smartbutler.MainActivity

import android.app.Activity
import android.os.Looper
import android.util.Base64
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.Login.LoginActivity
import com.pellenex.smartbutler.Login.reenter
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

class LogOutTest : AppTest() {

    /** The HTTP status the server gives this token for a call that needs a session. */
    private fun sessionStatus(token: String?): Int {
        val c = serverCall("notification/overall", token = token)
        // Disconnecting after reading the status keeps one connection from staying open per call.
        return c.responseCode.also { c.disconnect() }
    }

    private fun waitForLogin(main: Activity, timeoutMs: Long = 20_000) {
        started(main, LoginActivity::class.java, timeoutMs)
        // The main screen must close itself, not merely start login on top of itself.
        assertTrue(main.isFinishing)
        assertNull(Repository.userToken)
        assertNull(Repository.userInfo)
        assertNull(Repository.user)
        assertNull(Repository.currentCredentials)
    }

    @Test
    fun logOutFromDrawerEndsSessionAndOpensLogin() {
        val main = signIn().get()
        val token = Repository.userToken
        // The same token gets 200 before logging out and 401 after, so the server session ended
        // and not only the device's copy.
        assertEquals(200, sessionStatus(token))
        main.click(R.id.menu_burger_icon)
        main.click(R.id.menu_logout)
        waitForLogin(main)
        assertTrue(Repository.cradentials.isEmpty())
        assertEquals(401, sessionStatus(token))
        // The site stays: the next launch asks only for user and password.
        assertEquals("1234", Repository.apiInfo?.hotelId)
    }

    /** A token that expired long ago; the device reads "exp" without checking the signature. */
    private fun expiredToken(): String {
        fun part(json: String) = Base64.encodeToString(json.toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
        // "exp" of 1000 seconds after the epoch is long past; the signature part "x" works only
        // because the device does not check it.
        return part("""{"alg":"HS256","typ":"JWT"}""") + "." + part("""{"sub":"1","exp":1000}""") + ".x"
    }

    @Test
    fun expiredTokenLogsOutWithToast() {
        signIn()
        Repository.userToken = expiredToken()
        val main = reenter()
        // The toast is already there when reenter returns, before the wait for login.
        assertEquals("Token expired", ShadowToast.getTextOfLatestToast())
        waitForLogin(main)
    }

    @Test
    fun aClosedMainScreenChecksTheTokenNoMore() {
        signIn().pause().stop().destroy()
        Repository.userToken = expiredToken()
        // The screen is destroyed before the token expires; idling 11 s must bring no toast, since
        // no check is left running.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sessionEndedByServerLogsOut() {
        val main = signIn().get()
        // The session ends elsewhere (the server's logoff for this token); the app's next call gets 401.
        val c = serverCall("logoff")
        assertEquals(200, c.responseCode)
        // The app learns of the ended session only on its next server call, hence the longer
        // timeout.
        waitForLogin(main, 60_000)
    }
}
