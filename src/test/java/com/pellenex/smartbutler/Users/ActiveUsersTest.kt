package com.pellenex.smartbutler.Users

import android.view.View
import android.widget.PopupMenu
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.DrawerScreens.clickRow
import com.pellenex.smartbutler.MainActivity.DrawerScreens.openDrawer
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.MainActivity.serverLogin
import com.pellenex.smartbutler.R
import org.junit.Assert.assertEquals
import org.junit.Test
import com.pellenex.smartbutler.Repository.Repository
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

/** J11: the active users list, sorted both ways and pulled to refresh. */
class ActiveUsersTest : AppTest() {
    /** The user names the list shows, in order. */
    private fun names(main: MainActivity): List<String> {
        val rv = main.fragment<UsersFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 1080, 4000)
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(R.id.main_lbl)!!.text.toString() }
    }

    private fun sortBy(main: MainActivity, item: Int) {
        check(main.findViewById<View>(R.id.menu_options_icon)!!.performClick())
        val popup: PopupMenu = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
    }

    @Test
    fun activeUsersSortedBothWaysAndRefreshed() {
        serverLogin(server.baseUrl(), "ana", "ana123")
        val main = signIn().get()
        clickRow(openDrawer(main), "Users")
        waitFor("the users") { main.fragment<UsersFragment>()?.view != null && names(main).size == 2 }
        assertEquals("Active users (2)", main.findViewById<TextView>(R.id.app_bar_title)!!.text.toString())

        sortBy(main, 1)
        waitFor("sorted by user") { names(main) == listOf("ana", "jdoe") }
        sortBy(main, 2)
        waitFor("sorted by last update") { names(main) == listOf("jdoe", "ana") }

        serverLogin(server.baseUrl(), "ana", "ana123")
        val swipe = main.fragment<UsersFragment>()!!.requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_to_refresh)!!
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        waitFor("the refreshed list") { names(main).size == 3 }
    }

    @Test
    fun unreachableSiteShowsConnectionFailedAndFreesTheScreen() {
        val main = signIn().get()
        val down = "http://127.0.0.1:1/"
        Repository.apiInfo = Repository.apiInfo!!.copy(api = down, secApi = down)
        clickRow(openDrawer(main), "Users")
        waitFor("the error dialog") { main.findViewById<TextView>(R.id.error_msg) != null }
        assertEquals("Connection failed\nSomething went wrong please try again", main.findViewById<TextView>(R.id.error_msg)!!.text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.gray_overlay)!!.visibility)
    }
}
