/*
 * Receives Firebase Cloud Messaging events. New registration tokens are stored in Repository, and
 * each incoming message is logged and turned into a high-priority notification that opens
 * LoginActivity. The text comes from the data payload's "body" and "title" entries when that
 * payload is non-empty, otherwise from the notification part if it has a title. A message with
 * neither posts nothing. The channel is created before every post, and each post takes the next id
 * from SharedPref, so earlier notifications are kept rather than replaced.
 */
package com.pellenex.smartbutler.service

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.graphics.drawable.IconCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pellenex.smartbutler.Login.LoginActivity
import com.pellenex.smartbutler.R
import com.pellenex.smartbutler.Repository.Repository
import com.pellenex.smartbutler.Repository.SharedPref
import com.pellenex.smartbutler.common.Log

class MyFirebaseService : FirebaseMessagingService() {
    companion object {
        const val TAG = "FireBaseService"
    }

    /**
     * The same string serves as channel id and visible channel name; the builder in
     * onMessageReceived must use this id to land on the channel made in createNotificationChannel.
     */
    private val CHANNEL_ID = "notification_channel_v1"
    private val NOTIFICATION_ID = 700

    /**
     * Request code for the tap PendingIntent, which keeps it apart from the bubble PendingIntent
     * built with request code 0 for the same activity.
     */
    private val OPEN_APP_FROM_NOTIFICATION = 806

    private var notificationId = 0

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // Each refreshed token overwrites the previous one in Repository.
        Repository.FCMToken = token

    }

    override fun onMessageReceived(message: RemoteMessage) {
        super.onMessageReceived(message)

        // check and print the message sent to the FCM Device.
        var messageBody = ""
        // Only one payload is logged: the data map when it is non-empty, else the notification's
        // title and body.
        if (message.data.isNotEmpty()) {
            messageBody = message.data.entries.joinToString("") { (key,value) ->
                "\nk:$key v:$$value"
            }
        }
        else if(!message.notification?.title.isNullOrEmpty()){
            messageBody += "title:${message.notification?.title} "
            messageBody += "body:${message.notification?.body} "
        }


        Log.v(TAG, "FCM onMessageReceived: $messageBody")


        // data is typed Any?: it holds either the data map or the Notification, and the when below
        // picks the text out by type.
        val data = if(message.data.isNotEmpty()) message.data
        else if (!message.notification?.title.isNullOrEmpty()) message.notification
        else null

        data?.let{
            // Destructured in (body, title) order, which matches Pair(body, title) in every
            // branch.
            val (body, title) = when (it) {
                is RemoteMessage.Notification -> {
                    val body = it.body ?: ""
                    val title = it.title ?: ""
                    Pair(body, title)
                }
                is Map<*, *> -> {
                    // A missing "body" or "title" entry shows as an empty text.
                    val body = it["body"] as? String ?: ""
                    val title = it["title"] as? String ?: ""
                    Pair(body, title)
                }
                else -> {
                    // This fallback keeps the destructuring total, since data only ever holds one
                    // of the two types above.
                    Pair("", "")
                }

            }

            // Creating a channel whose id already exists does not reset the user's settings for
            // it, so calling this on every message is harmless.
            createNotificationChannel()

            val notifyIntent = Intent(this, LoginActivity::class.java)
            // Only the tap intent carries this extra; the bubble intent below has none.
            notifyIntent.putExtra("FROM_NOTIFICATION", true)

            // On Android 12 and up only FLAG_IMMUTABLE is used. Below that, FLAG_CANCEL_CURRENT
            // also replaces any earlier pending intent with the same request code and intent.
            val resultPendingIntent = PendingIntent.getActivity(
                this, OPEN_APP_FROM_NOTIFICATION, notifyIntent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
                    PendingIntent.FLAG_IMMUTABLE
                else
                    PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )

            val intent = Intent(this,LoginActivity::class.java)
            val bubblePendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_MUTABLE)

            val bubbleData = NotificationCompat.BubbleMetadata.Builder()
                .setIntent(bubblePendingIntent)
                .setAutoExpandBubble(true)
                .setIcon(IconCompat.createWithResource(this, R.drawable.icn_app_logo))
                .build()


            // From Android O onward the channel's importance and vibration govern the
            // notification; the builder's priority, sound and vibration apply on older versions.
            val mBuilder = NotificationCompat.Builder(this, CHANNEL_ID)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setVibrate(longArrayOf(0, 500, 250, 500))
                .setSmallIcon(R.drawable.icn_app_logo)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(resultPendingIntent)
                .setBubbleMetadata(bubbleData)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
                .setShortcutId(null)

            val mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Read then increment: if the stored value is 5, this notification gets id 5 and the
            // next one gets 6, so each stays in the shade.
            val notifyId = SharedPref.notificationId
            SharedPref.notificationId = notifyId + 1

            mNotificationManager.notify(notifyId, mBuilder.build())
        }
    }

    private fun createNotificationChannel() {
        // Notification channels exist only from Android O; older versions skip this and rely on
        // the builder's settings.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(CHANNEL_ID, CHANNEL_ID, importance)
            channel.enableVibration(true)
            channel.vibrationPattern = longArrayOf(0, 500, 250, 500)

            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                channel.setAllowBubbles(true)

            val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            notificationManager.createNotificationChannel(channel)
        }
    }

}
