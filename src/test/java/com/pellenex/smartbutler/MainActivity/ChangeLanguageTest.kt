/*
 * Checks both ways to switch the app language. After login, the drawer's language row asks for
 * confirmation, then stores the language locally and on the server and returns to LoginActivity
 * with the token cleared. The server change is verified by signing in again directly. Before
 * login, the full-screen menu restarts LoginActivity, which must come up in the chosen locale.
 */
package com.pellenex.smartbutler.MainActivity

import android.content.DialogInterface
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.Login.LoginActivity
import com.pellenex.smartbutler.MainActivity.DrawerScreens.alert
import com.pellenex.smartbutler.MainActivity.DrawerScreens.clickRow
import com.pellenex.smartbutler.MainActivity.DrawerScreens.openDrawer
import com.pellenex.smartbutler.MainActivity.DrawerScreens.press
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Utils.LocaleManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** Change the app language, after login (drawer, saved on the server) and before it. */
class ChangeLanguageTest : AppTest() {
    @Test
    fun drawerLanguageIsSavedOnServerAndLogsOff() {
        val main = signIn().get()
        // The drawer row is matched by its leading text "Language (", and then the language entry
        // is chosen.
        clickRow(openDrawer(main), "Language (", "Deutsch (de)")
        press(alert(), DialogInterface.BUTTON_POSITIVE)
        started(main, LoginActivity::class.java)
        assertEquals("de", LocaleManager.getLanguage())
        assertNull(Repository.userToken)
        // serverLogin goes straight to the server with the same credentials, so the user info it
        // returns shows the saved language.
        assertEquals("de", serverLogin(server.baseUrl(), USER, PASSWORD).getAsJsonObject("userInfo").get("lang").asString)
    }

    @Test
    fun fullScreenMenuLanguageRestartsLoginInIt() {
        val login = launch().get()
        connect(login)
        clickRow(openFullScreenMenu(login), "Language", "français (fr)")
        // The restarted LoginActivity is built from the intent the first one launched, so its
        // configuration reflects the new locale.
        val again = setUp(LoginActivity::class.java, started(login, LoginActivity::class.java)).get()
        assertEquals("fr", again.resources.configuration.locales[0].language)
    }
}
