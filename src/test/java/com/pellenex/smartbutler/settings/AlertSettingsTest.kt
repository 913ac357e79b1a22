/*
 * Opens the settings from the drawer and sets both alert cycles through the picker. It checks the
 * shown values, the stored SharedPref value and that each pick moves the other cycle. It then
 * answers the ringtone picker with a playable tone and checks that only the urgent tone is stored.
 */
package com.pellenex.smartbutler.settings

import android.app.Activity
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.MainActivity.DrawerScreens.openDrawer
import com.pellenex.smartbutler.Repository.SharedPref
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

/** Alert cycles and tones, set in the settings pop-up and kept for the in-app alerts. */
class AlertSettingsTest : AppTest() {
    @Test
    fun cyclesAndTonesAreKept() {
        val main = signIn().get()
        val settings = openSettings(main, openDrawer(main))
        // The new-event cycle starts at one minute.
        assertEquals("Every 1 minutes", shownValue(settings, "New event alert cycle"))

        check(settingsRows(settings)["Urgent event alert cycle"]!!.performClick())
        pick(main, "Every 5 minutes")
        waitFor("the urgent cycle shown") { shownValue(settings, "Urgent event alert cycle") == "Every 5 minutes" }
        // 300 is 5 minutes in seconds, so urgentCycle holds seconds.
        assertEquals(300, SharedPref.urgentCycle)
        // Urgent alerts never come less often than new ones: either pick moves the other cycle.
        assertEquals("Every 5 minutes", shownValue(settings, "New event alert cycle"))
        check(settingsRows(settings)["New event alert cycle"]!!.performClick())
        pick(main, "Every 2 minutes")
        // Picking 2 minutes for new events pulls the urgent cycle down from 5 to 2, the other
        // direction of the same rule.
        waitFor("the urgent cycle shown") { shownValue(settings, "Urgent event alert cycle") == "Every 2 minutes" }

        check(settingsRows(settings)["Urgent event sound"]!!.performClick())
        // Robolectric records the activity started for a result instead of opening it, so its
        // intent can be checked and then answered.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, request.intent.action)
        val tone = Uri.parse("content://media/internal/audio/media/7")
        // The device's media: the picked tone can be played.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(main, tone), ShadowMediaPlayer.MediaInfo(1000, 0))
        // receiveResult hands the picked tone URI to the activity as if the picker had returned
        // it.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK,
            Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone))
        waitFor("the urgent tone kept") { SharedPref.urgentToneUri == tone.toString() }
        // The new-event tone stays unset, since the pick was made for the urgent sound.
        assertEquals(null, SharedPref.receivedToneUri)
    }
}
