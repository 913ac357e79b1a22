/*
 * Logs users in on the test server, opens the Users screen from the drawer and checks the listed
 * names, the title's count, both sort orders and a pull to refresh. A second test points both API
 * addresses at an unreachable port. It then checks the connection error dialog and that the gray
 * overlay is hidden.
 */
package com.pellenex.smartbutler.Users

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.DrawerScreens.clickRow
import com.pellenex.smartbutler.MainActivity.DrawerScreens.openDrawer
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.MainActivity.serverLogin
import com.pellenex.smartbutler.R
import org.junit.Assert.assertEquals
import org.junit.Test
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.laidOutRows

/** The active users list, sorted both ways and pulled to refresh. */
class ActiveUsersTest : AppTest() {
    /** The user names the list shows, in order. */
    private fun names(main: MainActivity): List<String> {
        val rv = main.fragment<UsersFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // Only the rows laidOutRows returns are read, in their order, each by its main_lbl text.
        return rv.laidOutRows().map { text(it, R.id.main_lbl) }
    }

    private fun sortBy(main: MainActivity, item: Int) = appBarMenu(main).choose(item)

    @Test
    fun activeUsersSortedBothWaysAndRefreshed() {
        // ana logs in on the server before signIn, giving the two names the list waits for.
        serverLogin(server.baseUrl(), "ana", "ana123")
        val main = signIn().get()
        clickRow(openDrawer(main), "Users")
        // The && keeps names() from being called while the fragment is absent, where its !! would
        // throw.
        waitFor("the users") { main.fragment<UsersFragment>()?.view != null && names(main).size == 2 }
        assertEquals("Active users (2)", main.findViewById<TextView>(R.id.app_bar_title)!!.text.toString())

        sortBy(main, 1)
        waitFor("sorted by user") { names(main) == listOf("ana", "jdoe") }
        // Item 2 reverses the order that item 1 gave: by user ana comes first, by last update jdoe
        // does.
        sortBy(main, 2)
        waitFor("sorted by last update") { names(main) == listOf("jdoe", "ana") }

        // A second login by ana adds a third row, which the list shows only after the pull to
        // refresh.
        serverLogin(server.baseUrl(), "ana", "ana123")
        pullToRefresh(main.fragment<UsersFragment>()!!.requireView().findViewById(R.id.swipe_to_refresh)!!)
        waitFor("the refreshed list") { names(main).size == 3 }
    }

    @Test
    fun unreachableSiteShowsConnectionFailedAndFreesTheScreen() {
        val main = signIn().get()
        // Port 1 on the loopback address, where no server is expected to listen, so each request
        // fails to connect.
        val down = "http://127.0.0.1:1/"
        // The primary and secondary addresses are both replaced, so neither can reach the test
        // server.
        Repository.apiInfo = Repository.apiInfo!!.copy(api = down, secApi = down)
        clickRow(openDrawer(main), "Users")
        waitFor("the error dialog") { dialogMessage(main) != null }
        assertEquals("Connection failed\nSomething went wrong please try again", dialogMessage(main))
        // The overlay must be GONE after the failure, so the screen is usable again once the
        // dialog is dismissed.
        assertEquals(View.GONE, main.findViewById<View>(R.id.gray_overlay)!!.visibility)
    }
}
