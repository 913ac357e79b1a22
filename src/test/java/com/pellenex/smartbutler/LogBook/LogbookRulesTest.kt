/*
 * Groups the logbook's rule checks. They cover how DataParser maps a server event into the item
 * that a row and the details read, and which status choices and actions the screens offer for each
 * status and site permission. They also check that a failed picture fetch is reported, that a tap
 * on a row with no adapter position is dropped, and that the view model's refresh executor is shut
 * down with the activity. Most tests sign in through LogbookScreens and work on the seeded server,
 * while parse builds items offline from a fixed JSON event that each test extends.
 */
package com.pellenex.smartbutler.LogBook

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.pellenex.smartbutler.Base.LDError
import com.pellenex.smartbutler.Model.LogBookStatus
import com.pellenex.smartbutler.Model.Logbook.LogbookDataItem
import com.pellenex.smartbutler.Parser.DataParser
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class LogbookRulesTest : LogbookScreens() {

    /**
     * The caller's fields are spliced after the fixed ones inside the same object, so the caller
     * passes them without a leading comma. Gson fills a LogbookDataItem, and getLogbookItem maps
     * it to the shown item. The first timer holds the creation time and user; the fourth holds the
     * due date.
     */
    private fun parse(json: String) = DataParser().getLogbookItem(Gson().fromJson(
        """{"ticketNumber":7,"eventCode":"7","cust":"101","service":"Towels","serviceCode":"TWL","provider":"Housekeeping","initiatorName":"Guest","siteCode":"01","isPicture":false,
           "isRemarks":false,"isAlert":false,"isFuture":false,"timers":[
           {"dateTime":{"doDate":"05-MAR-2024 14:05","time":"05-MAR-2024 14:05"},"name":"jdoe","status":"Created"},
           {"dateTime":{"doDate":"","time":""},"name":"","status":"Notified"},
           {"dateTime":{"doDate":"","time":""},"name":"","status":"Visited"},
           {"dateTime":{"doDate":"05-MAR-2024 14:35","time":""},"name":"","status":"Provided"},
           {"dateTime":{"doDate":"","time":""},"name":"","status":"Closed"}],$json}""", LogbookDataItem::class.java))

    /** What a list row and the details read of an event: service text, ticket, status, time colour, remark, picture. */
    @Test
    fun eventMapping() {
        // With qty 2 the service name gains " x 2". The V-prefixed timeLeft is shown as 00:15 and,
        // with this input, coloured orange.
        val counted = parse(""""qty":2,"status":"Visited","timeLeft":"V00:15","urgentInit":"1"""")
        assertEquals("Towels x 2", counted.serviceName)
        assertEquals("7", counted.eventCode)
        assertEquals(LogBookStatus.Visited, counted.status)
        assertEquals("00:15", counted.timeLeft)
        assertEquals(R.color.orange, counted.timeColorRes)
        // The due date is the fourth timer's doDate; the created date joins the first timer's time
        // and name with a space.
        assertEquals("05-MAR-2024 14:35", counted.dueDate)
        assertEquals("05-MAR-2024 14:05 jdoe", counted.createdDate)

        // With qty 0 the name stays bare. The minus-signed timeLeft ending in ! gives red here,
        // and isPicture true maps to the string "1". Each " -> " in the remark text becomes a line
        // break before the arrow.
        val overdue = parse(""""qty":0,"status":"Closed","timeLeft":"-01:10!","urgentInit":"1","isPicture":true,
            "isRemarks":true,"remarks":[{"user":"ana","time":"","text":"ana 14:10: first -> jdoe 14:20: second"}]""")
        assertEquals("Towels", overdue.serviceName)
        assertEquals(LogBookStatus.Closed, overdue.status)
        assertEquals(R.color.red, overdue.timeColorRes)
        assertEquals("1", overdue.hasPicture)
        assertEquals("ana 14:10: first\n-> jdoe 14:20: second", overdue.remarks)

        // Without qty or remarks the name stays bare and remarks are empty. A status the enum does
        // not know maps to Unknown, and a plain positive time gives green.
        val plain = parse(""""status":"Done","timeLeft":"00:40"""")
        assertEquals("Towels", plain.serviceName)
        assertEquals(LogBookStatus.Unknown, plain.status)
        assertEquals(R.color.green, plain.timeColorRes)
        assertEquals("", plain.remarks)
    }

    /** The choices of the status pop-up follow the event's status; a provided event has no status button. */
    @Test
    fun statusChoicesFollowStatus() {
        val main = openLogbook()
        check(tabs(main)[1].performClick())
        waitFor("the events of Guest Requests") { rooms(main) == listOf("101", "203") }
        // Row 203 is Provided on this site, so its swipe panel has no status button.
        assertFalse(shown(row(main, "203"), R.id.status_btn)) // Provided
        clickIn(row(main, "101"), R.id.status_btn) // Visited
        // From Visited, only Provided is left to choose.
        assertEquals(listOf("Provided"), statusOptions(main))
    }

    /** ana may change status and add remarks on Internal only: no photo, no new event, no due date there. */
    @Test
    fun actionsFollowSitePermissions() {
        // This account holds fewer permissions than the default one. Its Internal rows still offer
        // status and remarks but no photo, and the + menu icon is gone.
        val main = openLogbook("ana", "ana123")
        val row = row(main, "101")
        assertTrue(shown(row, R.id.status_btn) && shown(row, R.id.remarks_btn))
        assertFalse(shown(row, R.id.photo_btn))
        assertEquals(View.GONE, main.findViewById<View>(R.id.menu_options_icon)!!.visibility)

        val details = openDetails(main, "101")
        // The disabled-photo overlay covers the photo action, while remarks stay open and the due
        // date has no edit arrow.
        assertTrue(shown(details, R.id.disable_photo_view))
        assertFalse(shown(details, R.id.disable_remark_view) || shown(details, R.id.edit_due_data_arrow))
        // performClick returns false when no click listener ran, so the due date cannot be edited
        // here.
        assertFalse(details.findViewById<View>(R.id.due_date_txt)!!.performClick())

        // Back closes the details first, so the list's tabs and rows are reachable again.
        main.onBackPressed()
        waitFor("the details closed") { main.top<LogBookDetailsFragment>() == null }
        check(tabs(main)[1].performClick())
        waitFor("the events of Guest Requests") { rooms(main) == listOf("101", "203") }
        // On Guest Requests this user has no action at all, so the whole swipe panel is hidden.
        assertFalse(shown(row(main, "101"), R.id.right_layout))
    }

    /** A picture that cannot be fetched (no connection) is reported in a dialog; the app carries on. */
    @Test
    fun pictureFetchFailureShowsError() {
        val main = openLogbook()
        // Both API addresses are redirected to a loopback port that the test server does not use,
        // so the picture request fails for lack of a connection.
        Repository.apiInfo = Repository.apiInfo!!.copy(api = "http://127.0.0.1:9/", secApi = "http://127.0.0.1:9/")
        // Tapping row 201 starts loading its event, including the picture request that fails.
        clickIn(row(main, "201"), R.id.center_layout)
        waitFor("the error dialog") { dialogMessage(main) != null }
        // Passing the activity as the owner gives the view model scoped to the activity.
        val vm = ViewModelProvider(main)[LogBookViewModel::class.java]
        waitFor("the picture request to fail") { vm.imageLiveData.value is LDError }
        // The error must be reported without finishing the activity.
        assertFalse(main.isFinishing)
    }

    /** A site that allows only photos keeps the swipe panel, with the photo button alone. */
    @Test
    fun photoAloneKeepsTheSwipePanel() {
        // The seed is edited before sign-in: this user's permissions gain EDIT_PICTURE for site 02
        // only.
        server.reset { seed ->
            seed.getAsJsonArray("users").map { it.asJsonObject }.first { it["userName"].asString == "ana" }.getAsJsonArray("permissions")
                .add(JsonParser.parseString("""{"code":"EDIT_PICTURE","enabled":true,"permission":"EDIT_PICTURE","sites":["02"]}"""))
        }
        val main = openLogbook("ana", "ana123")
        check(tabs(main)[1].performClick())
        waitFor("the events of Guest Requests") { rooms(main) == listOf("101", "203") }
        val row = row(main, "101")
        // With photo as the only permitted action on this site, the panel stays visible with just
        // the photo button.
        assertTrue(shown(row, R.id.right_layout) && shown(row, R.id.photo_btn))
        assertFalse(shown(row, R.id.status_btn) || shown(row, R.id.remarks_btn))
    }

    /** A tap on a row while the list is being replaced (the row has no position) does nothing. */
    @Test
    fun tapDuringListUpdateIsIgnored() {
        val main = openLogbook()
        // The row view is taken before the data is emptied. After updateData with an empty list,
        // the held view has no adapter position, and taps on it must do nothing.
        val row = row(main, "101")
        (main.top<LogBookFragment>()!!.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as LBItemRecyclerViewAdapter)
            .updateData(emptyList())
        clickIn(row, R.id.center_layout)
        clickIn(row, R.id.status_btn)
        // Neither the details nor the status pop-up may appear.
        assertNull(main.top<LogBookDetailsFragment>() ?: main.top<LBStatusChangeFragment>())
    }

    /** The list's timer ends with the screen: no refresh is left scheduled once the activity is gone. */
    @Test
    fun refreshTimerEndsWithTheScreen() {
        // signIn returns the activity controller, so the lifecycle can be driven to destroy below.
        val controller = signIn()
        waitFor("the logbook events") { rows(controller.get()).isNotEmpty() }
        val vm = ViewModelProvider(controller.get())[LogBookViewModel::class.java]
        // executorService is private, so it is read through reflection.
        val timer = LogBookViewModel::class.java.getDeclaredField("executorService").apply { isAccessible = true }
        val executor = timer.get(vm) as java.util.concurrent.ScheduledExecutorService
        // The activity goes through pause, stop and destroy, and by the end the executor must be
        // shut down.
        controller.pause().stop().destroy()
        assertTrue(executor.isShutdown)
    }
}
