package com.pellenex.smartbutler.Notifications

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.os.Vibrator
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.LogBook.LogBookFragment
import com.pellenex.smartbutler.MainActivity.MainActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.SharedPref
import com.pellenex.smartbutler.common.Consts
import com.pellenex.smartbutler.common.getCompatColor
import com.pellenex.smartbutler.enterPassword
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Badges, the logbook banner and the PMS state, from the poller and the list replies. */
class InAppAlertsTest : AppTest() {

    /**
     * Every test starts with no banner, no last-shown time and no counters left from an earlier
     * test.
     */
    @Before
    fun freshProcess() {
        // The banner's shown flag and last-shown time live for the process; start as a new one.
        field(NotificationFragment::class.java, "isPresent").setBoolean(null, false)
        NotificationFragment.lastTimeShowedNotification = 0
        // So do the counters: earlier tests' MainActivities, never destroyed, still observe them and
        // would show the banner in their place (a device has one MainActivity); and their last value
        // would reach the new MainActivity before its first reply.
        val counters = field(NotificationViewModel::class.java, "notificationData").get(null) as LiveData<Any?>
        (field(LiveData::class.java, "mObservers").get(counters) as Iterable<*>)
            .map { (it as Map.Entry<*, *>).key as Observer<Any?> }.forEach { counters.removeObserver(it) }
        // NOT_SET is LiveData's own never-set marker, so getValue returns null again until the
        // next reply.
        field(LiveData::class.java, "mData").set(counters, field(LiveData::class.java, "NOT_SET").get(null))
        // -1 is also an observer's starting version, so a new observer gets nothing until the next
        // setValue.
        field(LiveData::class.java, "mVersion").setInt(counters, -1)
    }

    /**
     * Opens private fields. For a static field, null is passed as the receiver.
     */
    private fun field(c: Class<*>, name: String) = c.getDeclaredField(name).apply { isAccessible = true }

    /**
     * Turns the room urgent through the server's housekeeping call, so the next
     * notification/overall reply counts it.
     */
    private fun setHkUrgent(room: String) =
        serverJson("housekeeping/update", """{"rooms":["$room"],"type":"urgent","value":"setUrgent"}""")

    /**
     * The count the server gives now. Badges are compared with this rather than a fixed number,
     * since earlier steps raise it.
     */
    private fun hkUrgentOnServer() = serverJson("notification/overall").asJsonObject.getAsJsonObject("hk").get("urgent").asInt

    /** The PMS state the server reports (it has no call for it: the link to the PMS is outside). */
    private fun setPmsConnected(connected: Boolean) {
        // Reaches the server's private store. The field names must match its class.
        val store = field(server.javaClass, "store").get(server)
        field(store.javaClass, "pmsConnected").setBoolean(store, connected)
    }

    /** Runs the main looper's clock on to the poller's next call. */
    private fun nextPoll() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Consts.REFRESH_INTERVAL))

    /** The badge a bottom-bar button shows, or null when it is hidden. */
    private fun badge(main: MainActivity, id: Int): String? {
        // Each bottom-bar button holds its own badge view, and !! fails the test if the layout
        // lacks one.
        val txt = main.view<View>(id).findViewById<TextView>(R.id.badge_txt)!!
        return if (txt.visibility == View.VISIBLE) txt.text.toString() else null
    }

    /**
     * Null both while no NotificationFragment is attached and before its view exists.
     */
    private fun banner(main: MainActivity): View? = main.fragment<NotificationFragment>()?.view

    private fun closeBanner(main: MainActivity) {
        // performClick returns false when no listener is set, which check turns into a failure.
        // The fragment leaves only later, hence the wait.
        check(banner(main)!!.findViewById<View>(R.id.close_view)!!.performClick())
        waitFor("the banner to go") { main.fragment<NotificationFragment>() == null }
    }

    @Test
    fun badgesAndLogbookBannerFollowTheServer() {
        val main = signIn().get()
        val notif = serverJson("notification/overall").asJsonObject
        val hkUrgent = notif.getAsJsonObject("hk").get("urgent").asInt
        // Badges stay hidden until the first counters arrive.
        waitFor("the first notifications") { badge(main, R.id.menu_logbook) != null }
        // The logbook badge shows the first lb entry's total as the server sends it.
        assertEquals(notif.getAsJsonArray("lb")[0].asJsonObject.get("total").asString, badge(main, R.id.menu_logbook))
        assertEquals(hkUrgent.toString(), badge(main, R.id.menu_smart_hk))
        // A zero count hides the mini-bar badge, hence the expected null when urgent is 0.
        assertEquals(notif.getAsJsonObject("mb").get("urgent").asInt.takeIf { it > 0 }?.toString(), badge(main, R.id.menu_mini_bar))

        // The logbook screen is open and a request waits in Created: the banner slides in and buzzes.
        waitFor("the logbook banner") { banner(main) != null }
        assertEquals("Demo Hotel", banner(main)!!.findViewById<TextView>(R.id.notification_title)!!.text.toString())
        assertEquals(main.getString(R.string.s_LogBook) + "\n" + main.getString(R.string.s_New_Or_Urgent),
            banner(main)!!.findViewById<TextView>(R.id.notification_msg)!!.text.toString())
        val vibrator = main.getSystemService(Vibrator::class.java)
        // Vibrator pattern in ms: no delay, buzz 250, pause 250, buzz 250.
        assertArrayEquals(longArrayOf(0, 250, 250, 250), shadowOf(vibrator).pattern)

        // A room turned urgent on the server shows in the badge at the next poll.
        setHkUrgent("103")
        // The poller runs on the main looper. Moving its clock on by REFRESH_INTERVAL seconds
        // fires the next call.
        nextPoll()
        // Assumes 103 was not urgent before, so the count rises by exactly one.
        waitFor("the housekeeping badge to count the new urgent room") {
            badge(main, R.id.menu_smart_hk) == (hkUrgent + 1).toString()
        }
    }

    @Test
    fun bannerOnlyOnTheLogbookScreenAndOncePerCycle() {
        val main = signIn().get()
        waitFor("the logbook banner") { banner(main) != null }
        closeBanner(main)

        // Within the received cycle (60 s by default) a poll brings no new banner.
        setHkUrgent("103")
        nextPoll()
        // Waiting on the badge proves the poll was answered, so the banner check that follows is
        // not made too early.
        waitFor("the next poll") { badge(main, R.id.menu_smart_hk) == hkUrgentOnServer().toString() }
        assertNull(banner(main))

        // With a zero cycle the next poll shows it again.
        SharedPref.receivedCycle = 0
        nextPoll()
        waitFor("the banner again") { banner(main) != null }
        closeBanner(main)

        // Away from the logbook screen there is no banner.
        main.click(R.id.menu_smart_hk)
        // A new urgent room makes this poll carry a change. Only the open screen differs from the
        // earlier case.
        setHkUrgent("202")
        nextPoll()
        waitFor("the next poll") { badge(main, R.id.menu_smart_hk) == hkUrgentOnServer().toString() }
        assertNull(banner(main))
    }

    @Test
    fun afterPausesAndAClosedBannerTheNextIsOneAndCloses() {
        val controller = signIn()
        val main = controller.get()
        waitFor("the logbook banner") { banner(main) != null }
        // Kept so that its timer's end can be replayed after it has gone.
        val closed = main.fragment<NotificationFragment>()!!
        closeBanner(main)
        // The screen is left and come back to twice: a poll still opens one banner.
        repeat(2) { controller.pause().resume() }
        var banners = 0
        // Registered after the pauses, so only banners from the next poll are counted. With false,
        // only this manager's own fragments are counted, not nested ones.
        main.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentCreated(fm: FragmentManager, f: Fragment, state: Bundle?) {
                if (f is NotificationFragment) banners++
            }
        }, false)
        // Clears the last-shown time so the cycle does not hold this poll's banner back.
        NotificationFragment.lastTimeShowedNotification = 0
        nextPoll()
        waitFor("the next banner") { banner(main) != null }
        assertEquals(1, banners)
        // The closed banner's 7 s timer runs out while the next one is up (as its timer does, on
        // the main thread); the next one still closes.
        NotificationFragment::class.java.getDeclaredMethod("startRemoveAnimation").apply { isAccessible = true }.invoke(closed)
        closeBanner(main)
    }

    @Test
    fun aListReplyUpdatesTheBadgesBeforeTheNextPoll() {
        val main = signIn().get()
        // The first poll goes out before the logbook list's request: both answered.
        waitFor("the first poll and the logbook list") {
            // Both replies come in before the urgent change, so neither can already carry it.
            badge(main, R.id.menu_logbook) != null &&
                (main.fragment<LogBookFragment>()?.view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount ?: 0) > 0
        }
        setHkUrgent("103")
        // The housekeeping list's reply carries the counters, before the poller's next call.
        val start = SystemClock.uptimeMillis()
        main.click(R.id.menu_smart_hk)
        waitFor("the housekeeping badge") { badge(main, R.id.menu_smart_hk) == hkUrgentOnServer().toString() }
        // REFRESH_INTERVAL is in seconds, hence * 1000. Staying under one interval shows that the
        // list reply, not a poll, moved the badge.
        assertTrue(SystemClock.uptimeMillis() - start < Consts.REFRESH_INTERVAL * 1000)
    }

    @Test
    fun pmsDownShowsTheStripWhereAskedAndARedPmsHeader() {
        // Set before sign-in so the very first reply already reports the PMS as down.
        setPmsConnected(false)
        val main = signIn().get()
        waitFor("the first notifications") { badge(main, R.id.menu_logbook) != null }
        // The logbook screen does not ask for the strip.
        assertEquals(View.GONE, main.view<View>(R.id.pms_disconected).visibility)
        // Turns the strip on the way a screen that wants it would.
        main.setAppBar("PMS", showPmsDisconnected = true)
        assertEquals(View.VISIBLE, main.view<View>(R.id.pms_disconected).visibility)

        // The PMS screen's header turns red while PMS is down, green at the poll after it is back.
        main.click(R.id.menu_pms)
        waitFor("the password dialog") { main.findViewById<View>(R.id.etpo_edit_text) != null }
        main.enterPassword(PASSWORD)
        // Read afresh each time: the view may not exist yet, and a background that is not a
        // ColorDrawable gives null.
        val header = { (main.findViewById<View>(R.id.occupied_bg)?.background as? ColorDrawable)?.color }
        waitFor("the red PMS header") { header() == main.resources.getCompatColor(R.color.light_red_with_alpha) }
        setPmsConnected(true)
        // Only the next poll carries the restored state, so the header stays red until then.
        nextPoll()
        waitFor("the green PMS header") { header() == main.resources.getCompatColor(R.color.light_green_with_alpha) }
    }
}
