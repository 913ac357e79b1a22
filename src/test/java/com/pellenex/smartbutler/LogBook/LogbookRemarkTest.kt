/*
 * Checks that a remark entered in the details' pop-up reaches the server and comes back into the
 * details view. The pop-up is found as the newest AddRemarkFragment that has a view. Its text
 * field is filled and Update is pressed. The server's remarks list must then end with the new
 * text, attributed to the signed-in user.
 */
package com.pellenex.smartbutler.LogBook

import android.widget.EditText
import com.pellenex.smartbutler.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class LogbookRemarkTest : LogbookScreens() {

    /** A remark typed in the details' pop-up is stored with the event and shown in the details. */
    @Test
    fun remarkAddedFromDetails() {
        val main = openLogbook()
        val details = openDetails(main, "101")
        // The remark group starts hidden because event 101 has no remark yet.
        assertFalse(shown(details, R.id.remark_group))

        clickIn(details, R.id.remarks_btn)
        waitFor("the remark pop-up") { main.top<AddRemarkFragment>() != null }
        val popup = main.top<AddRemarkFragment>()!!.requireView()
        popup.findViewById<EditText>(R.id.etpo_edit_text)!!.setText("Guest wants blue towels")
        clickIn(popup, R.id.update_btn)

        // endsWith is used because the shown remark can carry a leading user and time, as in the
        // parser test's remark text.
        waitFor("the remark in the details") { text(details, R.id.remark_txt).endsWith("Guest wants blue towels") }
        assertEquals(true, shown(details, R.id.remark_group))
        val remarks = serverEvent(1).getAsJsonArray("remarks").map { it.asJsonObject }
        assertEquals("Guest wants blue towels", remarks.last()["text"].asString)
        // The user comes from the signed-in account, not from the pop-up.
        assertEquals("jdoe", remarks.last()["user"].asString)
        waitFor("the pop-up closed") { main.top<AddRemarkFragment>() == null }
    }
}
