package com.pellenex.smartbutler.settings

import android.content.Intent
import android.net.Uri
import android.view.View
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.DrawerScreens.clickRow
import com.pellenex.smartbutler.MainActivity.openFullScreenMenu
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.SharedPref
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import com.pellenex.smartbutler.App.App
import com.pellenex.smartbutler.common.Log
import java.io.File
import androidx.core.content.FileProvider
import org.robolectric.Shadows.shadowOf
import java.net.URLDecoder

/** The device id, the logs and the connection link are shared by e-mail to the vendor. */
class SendDiagnosticsTest : AppTest() {
    /**
     * The app's Log is made once per JVM, with the cache folder of the test that came first; on a
     * device that folder stays. Its two files are named again in this test's cache folder, and
     * the FileProvider forgets the folders it has read.
     */
    @Before
    fun logFilesInThisCache() {
        // Log keeps its file list in a private field, so the list is reached through reflection.
        @Suppress("UNCHECKED_CAST")
        val files = Log::class.java.getDeclaredField("files").apply { isAccessible = true }.get(Log) as MutableList<File>
        // The file names stay the same and only the folder changes, to this test's cache.
        files.replaceAll { File(App.appContext.cacheDir, it.name) }
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }

    /** Both files past the size limit: the log goes on in the next one, started afresh. */
    @Test
    fun fullLogFileIsStartedAfresh() {
        // Each file gets MAX_SIZE + 1 bytes, one byte over the limit, so both files count as full.
        Log.getLogFiles().forEach { it.writeBytes(ByteArray(Log.MAX_SIZE + 1)) }
        // The first file becomes the current one, so the next write finds it full.
        Log::class.java.getDeclaredField("logFile").apply { isAccessible = true }.set(Log, Log.getLogFiles()[0])
        Log.d("test", "after the rotation")
        // Only a freshly started file can be 1 to MAX_SIZE − 1 bytes long, since both files were
        // filled past the limit.
        waitFor("a fresh log file") { Log.getLogFiles().any { it.length() in 1 until Log.MAX_SIZE } }
    }

    /** The share intent inside the chooser that the activity started last. */
    private fun shared(activity: android.app.Activity): Intent {
        // nextStartedActivity takes the intent off Robolectric's queue, so each call reads the
        // next activity started.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The typed getParcelableExtra overload needs API 33. This form works on every level.
        @Suppress("DEPRECATION")
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT)!!
    }

    @Test
    fun loginMenuSendsTheDeviceId() {
        val login = launch().get()
        connect(login)
        clickRow(openFullScreenMenu(login), "Send device ID")
        val mail = shared(login)
        assertEquals(Intent.ACTION_SEND, mail.action)
        assertArrayEquals(arrayOf("support@vendor.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals("SmartButler UUID information", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // Only the UUID line is checked, so the rest of the text may change.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.contains("UUID: ${SharedPref.uuid}"))
    }

    @Test
    fun loginMenuSettingsDebugRowsSendLogsAndConnectionLink() {
        val login = launch().get()
        connect(login)
        val settings = openSettings(login, openFullScreenMenu(login))
        check(settingsRows(settings)["Send log to PELLENEX"]!!.performClick())
        val logs = shared(login)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, logs.action)
        assertArrayEquals(arrayOf("support@vendor.example"), logs.getStringArrayExtra(Intent.EXTRA_EMAIL))
        @Suppress("DEPRECATION")
        val files = logs.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        // Both log files are sent, in this order, through the app's FileProvider authority.
        assertEquals(listOf("logs1.txt", "logs2.txt"), files.map { it.lastPathSegment })
        assertTrue(files.all { it.authority == "com.pellenex.smartbutler.fileProvider" })

        check(settingsRows(settings)["Send connection parameters"]!!.performClick())
        val link = shared(login).getStringExtra(Intent.EXTRA_TEXT)!!
        // URLDecoder turns + into a space, so the hotel name reads Demo Hotel.
        val query = URLDecoder.decode(link.removePrefix("http://vendor.example/connectionDetails?"), "utf-8")
        // The query is the failure message, so a mismatch shows the whole query.
        assertTrue(query, query.startsWith("primaryIP=${server.baseUrl()}&"))
        assertTrue(query, query.contains("&readbelDbName=Demo Hotel&"))
        // Cycles are in seconds here as well, the same unit as SharedPref.urgentCycle.
        assertTrue(query, query.contains("&urgentCycle=30&receivedCycle=60&"))

        // The browser is asked for the site's address.
        check(settingsRows(settings)["Open last URL in browser"]!!.performClick())
        val web = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals(server.baseUrl(), web.dataString)
    }

    /** A site set up by address holds a bare host: the browser gets it as a web address. */
    @Test
    fun openLastUrlOfASiteSetUpByAddress() {
        val login = launch().get()
        connectByAddress(login, "10.0.0.5")
        val settings = openSettings(login, openFullScreenMenu(login))
        check(settingsRows(settings)["Open last URL in browser"]!!.performClick())
        // The bare host gets the scheme and the server path added.
        assertEquals("http://10.0.0.5/Bin/SmartHTTP-430.exe?", shadowOf(login).nextStartedActivity.dataString)
    }

    @Test
    fun errorDialogDetailsOpenTheVendorSiteAndShareTheLog() {
        val login = launch().get()
        connect(login)
        logInExpectingError(login)
        check(login.findViewById<View>(R.id.error_details_btn)!!.performClick())
        check(login.findViewById<View>(R.id.error_web)!!.performClick())
        val web = shadowOf(login).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        // This is a fixed vendor address, not the server the app connected to.
        assertEquals("https://vendor-site.example/", web.dataString)
        check(login.findViewById<View>(R.id.error_log)!!.performClick())
        val logs = shared(login)
        assertEquals(Intent.ACTION_SEND_MULTIPLE, logs.action)
        @Suppress("DEPRECATION")
        assertEquals(2, logs.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!.size)
    }

    /** A wrong password: the login answers with the error dialog. */
    private fun logInExpectingError(login: com.pellenex.smartbutler.Login.LoginActivity) {
        typeLogin(login, USER, "wrong")
        waitFor("the error dialog") { login.findViewById<View>(R.id.error_details_btn) != null }
    }
}
