/*
 * Adds sites and logins through Repository and looks for them in the text of the preferences file
 * behind SharedPref, reached by reflection. Each check waits on the file's text instead of reading
 * it once, and some of the waits get a 3 000 ms limit.
 */
package com.pellenex.smartbutler.Repository

import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.Model.ConnectionDetails
import org.junit.Test
import java.io.File

/** Saved sites and logins as the next start of the app reads them: from the preferences file. */
class StoredListsTest : AppTest() {
    private fun file(): String {
        // Reflection reads SharedPref's private "sp" field, then that object's "mFile", which is
        // the file the preferences are stored in.
        val sp = SharedPref::class.java.getDeclaredField("sp").apply { isAccessible = true }.get(SharedPref)
        val f = sp.javaClass.getDeclaredField("mFile").apply { isAccessible = true }.get(sp) as File
        // Returns "" while the file doesn't exist yet, so the "in" checks read false instead of
        // throwing.
        return if (f.exists()) f.readText() else ""
    }

    @Test
    fun addedSitesAndRemovedLoginsReachTheFile() {
        Repository.addConnection(ConnectionDetails("http://a.example/", readbelDbName = "Site A", accessCode = "1"))
        waitFor("site A in the file") { "Site A" in file() }
        Repository.addConnection(ConnectionDetails("http://b.example/", readbelDbName = "Site B", accessCode = "2"))
        waitFor("site B in the file", 3_000) { "Site B" in file() }

        Repository.addCredentials(Repository.Credentials("ana", "ana123"))
        Repository.addCredentials(Repository.Credentials("jdoe", "secret"))
        waitFor("both logins in the file") { "ana123" in file() && "secret" in file() }
        Repository.removeCradentials(Repository.Credentials("ana", "ana123"))
        // Only the removed password is checked here; jdoe's entry is not re-read after the
        // removal.
        waitFor("ana's login gone from the file", 3_000) { "ana123" !in file() }
    }
}
