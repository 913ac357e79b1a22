/*
 * Exercises links into the app for a signed-in user. The manifest routes such a link to
 * LoginActivity. reenter relaunches LoginActivity with the link and returns the MainActivity it
 * forwards to, which then opens the screen the path names. The tests cover paths for a logbook
 * ticket, minibar, housekeeping, PMS (which asks for a password first) and logout, plus a ticket
 * that is missing or not a number.
 */
package com.pellenex.smartbutler.MainActivity

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.LogBook.EnterPasswordDialogFragment
import com.pellenex.smartbutler.LogBook.LogBookDetailsFragment
import com.pellenex.smartbutler.Login.LoginActivity
import com.pellenex.smartbutler.Login.reenter
import com.pellenex.smartbutler.MiniBar.MiniBarFragment
import com.pellenex.smartbutler.Pms.PmsFragment
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.SmartHK.SmartHKFragment
import com.pellenex.smartbutler.enterPassword
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

class DeepLinkTest : AppTest() {

    /**
     * Builds a link with the given path under the app's link prefix, e.g. logbook/3.
     */
    private fun link(path: String) = Uri.parse("https://smartbutler.example/app/$path")

    @Test
    fun deepLinkToLogbookEventOpensItsDetails() {
        signIn()
        // The system hands such a link to LoginActivity (the manifest's intent filter).
        val target = RuntimeEnvironment.getApplication().packageManager.resolveActivity(
            Intent(Intent.ACTION_VIEW, link("logbook/3")).addCategory(Intent.CATEGORY_BROWSABLE), 0)
        // resolveActivity with the browsable category shows which activity the manifest assigns
        // the link to.
        assertEquals(LoginActivity::class.java.name, target?.activityInfo?.name)
        val main = reenter(link("logbook/3"))
        // The details must show event 3, the ticket named in the path.
        waitFor("the event's details") { main.fragment<LogBookDetailsFragment>()?.lbItem?.eventCode == "3" }
    }

    @Test
    fun deepLinksOpenModulesPmsBehindPasswordAndLogOut() {
        signIn()
        // Each reenter starts a fresh LoginActivity and MainActivity, so main is reassigned to the
        // newest one.
        var main = reenter(link("minibar"))
        waitFor("the minibar") { main.fragment<MiniBarFragment>() != null }
        main = reenter(link("housekeeping"))
        waitFor("housekeeping") { main.fragment<SmartHKFragment>() != null }

        main = reenter(link("pms"))
        waitFor("the password dialog") { main.fragment<EnterPasswordDialogFragment>()?.view != null }
        main.enterPassword("wrong")
        // A wrong password keeps the dialog and shows the error text; the PMS screen opens only
        // after the right password.
        assertEquals(View.VISIBLE, main.view<TextView>(R.id.wrong_txt).visibility)
        main.enterPassword(PASSWORD)
        waitFor("the PMS screen") { main.fragment<PmsFragment>() != null }

        main = reenter(link("logout"))
        // The logout link ends in LoginActivity with the token cleared.
        started(main, LoginActivity::class.java)
        assertNull(Repository.userToken)
    }

    @Test
    fun deepLinkToMissingOrMalformedTicketToasts() {
        signIn()
        for (id in listOf("999", "abc")) {
            // Toasts are reset for each id, so the wait sees only this link's toast.
            ShadowToast.reset()
            val main = reenter(link("logbook/$id"))
            // An unknown ticket and a non-numeric one both give this toast text and open no
            // details screen.
            waitFor("the toast for $id") { ShadowToast.getTextOfLatestToast() == "Ticket  not found." }
            assertNull(main.fragment<LogBookDetailsFragment>())
        }
    }
}
