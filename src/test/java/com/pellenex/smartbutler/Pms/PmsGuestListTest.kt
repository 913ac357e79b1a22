/*
 * Signs in, opens the PMS tab through its password dialog and checks the guest list, a guest's
 * details and the resync against the test server. enterPms, guests and title wrap the steps the
 * tests repeat. serverCanDataSwap reads the server's pms status to follow a resync from outside
 * the app. One test sets the resync duration as a system property, and the @After hook clears it
 * so no later test inherits it.
 */
package com.pellenex.smartbutler.Pms

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.LogBook.EnterPasswordDialogFragment
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.enterPassword
import com.pellenex.smartbutler.laidOutRows
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

class PmsGuestListTest : AppTest() {

    /** The PMS tab tapped and the password typed into its dialog. */
    private fun enterPms(main: MainActivity, password: String) {
        main.click(R.id.menu_pms)
        // The dialog fragment's view has to exist before a password can be typed into it.
        waitFor("the password dialog") { main.fragment<EnterPasswordDialogFragment>()?.view != null }
        main.enterPassword(password)
    }

    /**
     * Until the PMS fragment and its list are shown, the chain yields null, and that null is
     * passed to laidOutRows as is.
     */
    private fun guests(main: MainActivity): List<View> =
        main.fragment<PmsFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view).laidOutRows()

    private fun title(v: View) = text(v, R.id.title)

    /**
     * Reads dataSwap.canDataSwap from the server's pms/status reply. A missing key throws instead
     * of returning false.
     */
    private fun serverCanDataSwap(): Boolean =
        serverJson("pms/status").asJsonObject.getAsJsonObject("dataSwap")["canDataSwap"].asBoolean

    @After
    fun defaultResync() {
        // Clearing is enough because no test here starts with the property set.
        System.clearProperty("smartbutler.resyncSeconds")
    }

    /** The user's password opens the guest list; a row opens its details; the cloud icon resyncs. */
    @Test
    fun guestListDetailsAndResync() {
        val main = signIn().get()
        enterPms(main, PASSWORD)
        waitFor("the in-house guests") { guests(main).size == 4 }   // rooms 103 and 202 are vacant
        assertEquals("101 - Rossi Mario (#R-5531)", title(guests(main)[0]))

        guests(main)[0].performClick()
        waitFor("the guest's details") { main.fragment<PmsDetailsFragment>()?.view != null }
        assertEquals("Rossi Mario", main.view<TextView>(R.id.details_title).text.toString())
        assertEquals("IT", main.view<TextView>(R.id.lang_txt).text.toString())
        main.click(R.id.cancel_btn)
        waitFor("the details to close") { main.fragment<PmsDetailsFragment>() == null }

        val icon = main.view<ImageView>(R.id.menu_options_icon)
        // Both the visibility and the drawable's resource id are checked, so the tap happens only
        // once the icon is the cloud_sync one.
        waitFor("the cloud icon (resync allowed)") { icon.visibility == View.VISIBLE && shadowOf(icon.drawable).createdFromResId == R.drawable.cloud_sync }
        // The property is set before the tap so that the resync started by it runs for 2 seconds.
        System.setProperty("smartbutler.resyncSeconds", "2")
        icon.performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()  // "ok"
        waitFor("the resync to run: a loader in place of the icon") {
            main.view<View>(R.id.menu_options_loader).visibility == View.VISIBLE
        }
        // Right after the resync starts the server reports false, and it reports true again once
        // the resync ends, so the two checks bracket the resync.
        assertEquals(false, serverCanDataSwap())
        waitFor("the resync to end on the server") { serverCanDataSwap() }
    }

    /** A wrong password keeps the PMS closed and says so. */
    @Test
    fun wrongPasswordKeepsPmsClosed() {
        val main = signIn().get()
        enterPms(main, "not-" + PASSWORD)
        waitFor("the wrong-password mark") { main.view<View>(R.id.wrong_txt).visibility == View.VISIBLE }
        // A null PmsFragment shows the guest list was never opened.
        assertNull(main.fragment<PmsFragment>())
    }

    /** A guest-list reply with an error status (here a site path the server lacks) shows the error. */
    @Test
    fun errorReplyShowsTheError() {
        val main = signIn().get()
        val none = server.baseUrl() + "none/"
        // Both api and secApi are pointed at the same missing path, so neither address can answer
        // with the guest list.
        Repository.apiInfo = Repository.apiInfo!!.copy(api = none, secApi = none)
        enterPms(main, PASSWORD)
        // The error dialog is expected to start with the 404 status of that missing path.
        waitForErrorDialog(main, "404 - ")
    }
}
