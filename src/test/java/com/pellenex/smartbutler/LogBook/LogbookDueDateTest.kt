/*
 * Exercises changing an event's due date from its details screen on the Internal site, end to end
 * against the test server. The server is first given a due date of tomorrow at 15:30 through
 * logbook/update/delay, and then the details of room 101 are opened. The test drives the date
 * picker and its time dialog and presses Update. It reads the result back from the server's event
 * record, so it passes only if the client sends the picked time and the server stores it.
 */
package com.pellenex.smartbutler.LogBook

import android.app.TimePickerDialog
import android.content.DialogInterface
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.common.DatePickerFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class LogbookDueDateTest : LogbookScreens() {

    /** On the "Internal" site the due date opens the date picker; the picked time is stored. */
    @Test
    fun dueDateChangedFromDetails() {
        val main = openLogbook()
        // Tomorrow is formatted as dd-MMM-yyyy with the month abbreviation upper-cased, matching
        // the server's date text; Locale.ENGLISH keeps the abbreviation the same whatever the
        // device locale.
        val tomorrow = SimpleDateFormat("dd-MMM-yyyy", Locale.ENGLISH)
            .format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, 1) }.time).uppercase()
        serverCall("logbook/update/delay", """{"event":{"code":1,"updatedData":{"doDate":"$tomorrow 15:30"}}}""").inputStream.close()
        val details = openDetails(main, "101")
        waitFor("the due date") { text(details, R.id.due_date_txt) == "$tomorrow 15:30" }

        clickIn(details, R.id.due_date_txt)
        waitFor("the date picker") { main.top<DatePickerFragment>() != null }
        val picker = main.top<DatePickerFragment>()!!
        // The picker shows the due time in 12-hour form, so 15:30 reads 03:30 PM.
        assertEquals("03:30 PM", text(picker.requireView(), R.id.time))

        // The time dialog opens on the due time, 15:30; 16:45 is picked.
        clickIn(picker.requireView(), R.id.time)
        waitFor("the time dialog") { ShadowDialog.getLatestDialog() is TimePickerDialog }
        val timeDialog = ShadowDialog.getLatestDialog() as TimePickerDialog
        assertEquals(15 to 30, shadowOf(timeDialog).hourOfDay to shadowOf(timeDialog).minute)
        timeDialog.updateTime(16, 45)
        check(timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick())
        waitFor("the picked time") { text(picker.requireView(), R.id.time) == "04:45 PM" }

        clickIn(picker.requireView(), R.id.update_btn)
        // The fourth timer's doDate holds the due date, as in the parser fixture of
        // LogbookRulesTest, where it becomes dueDate.
        waitFor("the due date on the server") {
            serverEvent(1).getAsJsonArray("timers")[3].asJsonObject["dateTime"].asJsonObject["doDate"].asString == "$tomorrow 16:45"
        }
        // The picker is expected to close only after the update is sent, so this wait comes last.
        waitFor("the picker closed") { main.top<DatePickerFragment>() == null }
    }
}
