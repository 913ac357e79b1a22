/*
 * Hands hand-built push messages to the messaging service under Robolectric, then reads what the
 * shadow NotificationManager holds. Each message gets a newly built service, so the only state
 * carried between steps is the posted notifications and Repository.FCMToken. The first test checks
 * one notification's channel, texts and tap intent. The second checks which part of a message
 * supplies the title and text. The third follows sign-in through the clearing of notifications and
 * the token's hand-off back to the service.
 */
package com.pellenex.smartbutler.Notifications

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.pellenex.smartbutler.AppTest
import com.pellenex.smartbutler.Login.LoginActivity
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.service.MyFirebaseService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push messages handed to the messaging service, and the device token. */
class PushNotificationsTest : AppTest() {

    /**
     * A getter, so every read asks Robolectric for the current application instead of holding one
     * from construction.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * Also a getter: each read returns the notifications posted up to that moment, which lets a
     * test push first and read afterwards.
     */
    private val posted get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * The service is built, created and discarded for every message, so no field of the service
     * can carry anything from one message to the next.
     */
    private fun push(message: RemoteMessage) =
        Robolectric.buildService(MyFirebaseService::class.java).create().get().onMessageReceived(message)

    /**
     * Title and text come from the notification's extras and are null when the extra was never
     * set.
     */
    private val Notification.title get() = extras.getCharSequence(Notification.EXTRA_TITLE)?.toString()
    private val Notification.text get() = extras.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    @Test
    fun pushMessagePostsANotificationThatOpensTheApp() {
        push(RemoteMessage(mapOf("title" to "Room 101", "body" to "Guest asks for towels"), null))

        // single() fails the test unless exactly one notification was posted.
        val n = posted.single()
        assertEquals("notification_channel_v1", n.channelId)
        assertEquals("Room 101", n.title)
        assertEquals("Guest asks for towels", n.text)
        // The shadow of the PendingIntent exposes the Intent a tap would send, so its target and
        // extras can be checked without tapping.
        val tap = shadowOf(n.contentIntent).savedIntent
        assertEquals(LoginActivity::class.java.name, tap.component?.className)
        assertTrue(tap.getBooleanExtra("FROM_NOTIFICATION", false))
        launch(tap) // the app starts from it
    }

    @Test
    fun notificationPartDataWinsEachMessageItsOwnAndNothingWithoutTitle() {
        push(RemoteMessage(null, RemoteMessage.Notification("Logbook", "New request")))
        push(RemoteMessage(mapOf("title" to "Data", "body" to "payload"), RemoteMessage.Notification("Ignored", "x")))
        push(RemoteMessage(null, RemoteMessage.Notification(null, "no title")))
        push(RemoteMessage(mapOf("body" to "data without title"), null))

        // Four messages give three entries. A notification part with no title posts nothing, while
        // data with no title posts with "" as its title. When both parts are present, the data
        // part's "Data" is used instead of "Ignored".
        assertEquals(listOf("Logbook" to "New request", "Data" to "payload", "" to "data without title"),
            posted.map { it.title to it.text })
    }

    @Test
    fun tokenIsKeptAndNotificationsAreClearedWhenTheAppOpens() {
        push(RemoteMessage(mapOf("title" to "Before", "body" to "login"), null))
        signIn()
        // The token is set by MainActivity some time after sign-in, so it is waited on instead of
        // being read at once.
        waitFor("MainActivity to register the token") { Repository.FCMToken != null }
        // The notification pushed before login is gone by the time the token is registered.
        assertTrue(posted.isEmpty())

        // The new token was also handed to the messaging service, which keeps it.
        val started = shadowOf(app).nextStartedService
        assertEquals(Repository.FCMToken, started.getStringExtra("token"))
        // Clearing the token means the next assertion can pass only if the service writes it back
        // from the intent's "token" extra.
        Repository.FCMToken = null
        // The service is rebuilt with the intent that was actually started, and onStartCommand is
        // run with flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseService::class.java, started).create().startCommand(0, 1)
        assertEquals(started.getStringExtra("token"), Repository.FCMToken)
    }
}
