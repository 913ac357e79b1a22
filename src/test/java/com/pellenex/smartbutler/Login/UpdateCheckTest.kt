package com.pellenex.smartbutler.Login

import android.view.View
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowLog

class UpdateCheckTest : AppTest() {
    @Test
    fun updateCheckFailsHarmlesslyAtLaunch() {
        val login = launch().get()
        // The check asks https://updates.example/app/mobileversion, which cannot be reached here.
        waitFor("the update check to fail") {
            // The failure shows only in the UpdateManager log, as an entry starting "Error
            // checking update".
            ShadowLog.getLogsForTag("UpdateManager").any { it.msg.startsWith("Error checking update") }
        }
        // The connection service (whose URL the failure toggled) still answers the access code.
        connect(login)
        waitFor("the login screen") { login.findViewById<View>(R.id.login_btn) != null }
        // The failed check neither closes the login activity nor blocks the access-code step.
        assertTrue(!login.isFinishing)
    }
}
