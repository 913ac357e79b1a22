package com.pellenex.smartbutler.Msgs

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.common.NavigationManger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test

class MessagesAndPhoneBookTest : AppTest() {

    /**
     * The messages tab is shown only with the messages permission, which login does not give,
     * so the messages screen is opened as the code opens it, with NavigationManger.replaceToMsgs;
     * its phone-book button opens the phone book. There is no messages endpoint, so both lists
     * stay empty. A user whose only module is messages gets the tab, and it opens first.
     */
    @Test
    fun messagesOpenAndPhoneBookOpensFromThem() {
        val main = signIn().get()
        // jdoe lacks the messages permission, so the tab is not visible.
        assertNotEquals(View.VISIBLE, main.view<View>(R.id.menu_msgs).visibility)

        NavigationManger.replaceToMsgs(main.supportFragmentManager)
        waitFor("the messages screen") { main.fragment<MsgsFragment>()?.view != null }
        assertEquals(main.getString(R.string.s_Messages), main.view<TextView>(R.id.app_bar_title).text.toString())
        // No messages endpoint exists, so the list stays at zero items.
        assertEquals(0, main.fragment<MsgsFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)

        main.click(R.id.phonebook_btn)
        waitFor("the phone book") { main.fragment<PhoneBookFragment>()?.view != null }
        assertEquals(main.getString(R.string.s_Contacts), main.view<TextView>(R.id.app_bar_title).text.toString())
        // The phone book hides the bottom bar.
        assertEquals(View.GONE, main.view<View>(R.id.bottom_bar_bg).visibility)
        assertEquals(0, main.view<RecyclerView>(R.id.phone_book_recycler_view).adapter!!.itemCount)

        // Every module is turned off except sms, so messages is the only one the user has.
        Repository.user = Repository.user!!.let {
            it.copy(perm = it.perm.copy(logbook = "0", hk = "0", mb = "0", fidelioManage = "0", sms = "1"))
        }
        // A new MainActivity reads the changed user; the one already open keeps its tabs.
        val msgsOnly = setUp(MainActivity::class.java).get()
        assertEquals(View.VISIBLE, msgsOnly.view<View>(R.id.menu_msgs).visibility)
        waitFor("the messages screen first") { msgsOnly.fragment<MsgsFragment>()?.view != null }
    }
}
