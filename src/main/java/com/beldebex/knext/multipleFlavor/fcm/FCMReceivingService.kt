/*
 * Receives Firebase Cloud Messaging callbacks: a new push token is logged and saved to the app's
 * storage under Consts.PREFS_PUSH_TOKEN, and each incoming message becomes a system notification.
 * onMessageReceived uses the data payload (title, body and an optional redirect_to) and falls back
 * to the notification payload only when the data map is empty. showNotification asks the deep link
 * manager for the Intent to open and wraps it in a one-shot PendingIntent. It then builds the
 * notification on Consts.NOTIFICATION_CHANNEL_ID and posts it under an id chosen from the
 * notifications already shown.
 */
package com.beldebex.knext.multipleFlavor.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.media.RingtoneManager
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.others.Consts

class FCMReceivingService : FirebaseMessagingService() {

    /**
     * Firebase calls this when it issues a token, and the put overwrites any token stored earlier
     * under the same key.
     */
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        LogHelper.d("newToken: $newToken")
        KNextApplication.dependencyGraph.storage.put(Consts.PREFS_PUSH_TOKEN, newToken)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val from = message.from
        val data = message.data

        // A data payload wins even if a notification payload is also present, and a missing title
        // or body key just gives null text.
        if (data.isNotEmpty()) {
            LogHelper.d("onMessageReceived, from = $from, data: $data")
            showNotification(
                data["title"],
                data["body"],
                if (data.containsKey("redirect_to")) data["redirect_to"] else null
            )
        } else {
            val notification = message.notification
            if (notification != null) {
                LogHelper.d(
                    "onMessageReceived, from = $from, notification " +
                            "title: ${notification.title}, body: ${notification.body}, channelId: ${notification.channelId}"
                )
                // No deep link exists on this path, so the deep link manager gets null.
                showNotification(notification.title, notification.body)
            } else {
                LogHelper.e("onMessageReceived unknown notification")
            }
        }
    }

    /**
     * Create and show a simple notification containing the received FCM message.
     */
    private fun showNotification(title: String?, body: String?, deepLink: String? = null) {
        val requestedFlags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_ONE_SHOT or
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0
        } else {
            PendingIntent.FLAG_ONE_SHOT
        }

        val intent = KNextApplication.dependencyGraph.deepLinkManager
            .proceedDeepLinkUrl(deepLink)

        // The current time cut to an Int is the request code, so successive notifications get
        // distinct PendingIntents instead of the system reusing an earlier one with its old deep
        // link.
        val pendingIntent = PendingIntent.getActivity(
            this,
            System.currentTimeMillis().toInt(),
            intent,
            requestedFlags
        )

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder = NotificationCompat.Builder(this, Consts.NOTIFICATION_CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_launcher_drawable)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        notificationBuilder.setStyle(
            NotificationCompat.BigTextStyle().setBigContentTitle(title).bigText(body)
        )

        val notificationManager =
            getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

        // Active notifications can only be queried from Android M, so on older versions the id
        // stays 0 and each post replaces the previous notification.
        var notificationId = 0

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val sortedNotifications = notificationManager.activeNotifications.sortedWith(
                Comparator { p0, p1 ->

                    when {
                        p0.id == p1.id -> {
                            0
                        }

                        p0.id < p1.id -> {
                            -1
                        }

                        else -> {
                            1
                        }
                    }
                }
            )
            // Walks the ids in ascending order from 0 and stops at the first gap. Active ids 0, 1,
            // 3 give 2, while ids 1, 2 give 0 at once because the first id is not 0.
            for (activeNotification in sortedNotifications) {
                // Notification number is occupied, increment it
                if (notificationId == activeNotification.id) notificationId++
                else break // this number is free
            }
        }

        LogHelper.d("Create notification with id: $notificationId")

        notificationManager.notify(notificationId, notificationBuilder.build())
    }

}
