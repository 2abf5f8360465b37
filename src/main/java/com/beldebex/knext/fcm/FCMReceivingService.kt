/*
 * Turns incoming Firebase Cloud Messaging pushes into system notifications and saves each new push
 * token. A non-empty data payload supplies the title, the body and an optional redirect_to deep
 * link; otherwise the notification payload's title and body are used. showNotification asks the
 * deep link manager set in onCreate for the Intent to open on tap. It then posts under the lowest
 * id that no active notification holds, so a new push does not replace one still showing.
 */
package com.beldebex.knext.fcm

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.service.notification.StatusBarNotification

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.KNextApplication
import com.beldebex.knext.R
import com.beldebex.knext.managers.DeepLinkManager

import javax.inject.Inject

class FCMReceivingService : FirebaseMessagingService() {
    /**
     * Taken from the application's dependency graph in onCreate and null until then;
     * showNotification dereferences it with !!.
     */
    @JvmField
    @Inject
    var deepLinkManager: DeepLinkManager? = null

    override fun onCreate() {
        deepLinkManager = KNextApplication.dependencyGraph.deepLinkManager
        super.onCreate()
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        LogHelper.d("newToken: $newToken")
        // Saved under the key PREFS_PUSH_TOKEN each time Firebase issues a new token.
        KNextApplication.dependencyGraph.storage.put("PREFS_PUSH_TOKEN", newToken)
    }

    override fun onMessageReceived(message: RemoteMessage) {
        val from: String? = message.from
        val data = message.data

        // The data payload wins: when it is non-empty the notification payload is never read, and
        // a missing title or body key gives null.
        if(data.isNotEmpty()){
            LogHelper.d("onMessageReceived, from = $from, data: $data")

            showNotification(
                data["title"],
                data["body"],
                if(data.containsKey("redirect_to")) data["redirect_to"] else null
            )
        } else {
            val notification = message.notification
            if(notification != null) {
                LogHelper.d("onMessageReceived, from = $from, notification title: ${notification.title}, body: ${notification.body}, channelId: ${notification.channelId}")

                showNotification(
                    notification.title,
                    notification.body
                )
            } else {
                // Neither payload is present, so only an error is logged and nothing is shown.
                LogHelper.e("onMessageReceived unknown notification")
            }
        }
    }

    private fun showNotification(
        title: String?,
        body: String?,
        deepLink: String? = null
    ) {
        val pendingIntent: PendingIntent?
        val pushIntent: Intent? = deepLinkManager!!.proceedDeepLinkUrl(deepLink)
        // From Android 12 a PendingIntent must declare its mutability, so FLAG_IMMUTABLE is added
        // there; FLAG_ONE_SHOT lets the tap fire only once.
        val intentFlag = if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.S)
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
        else
            PendingIntent.FLAG_ONE_SHOT
        // The current time truncated to Int is the request code, so each notification gets its own
        // PendingIntent instead of matching an earlier one.
        pendingIntent = PendingIntent.getActivity(this, System.currentTimeMillis().toInt(), pushIntent, intentFlag)

        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder: NotificationCompat.Builder = NotificationCompat.Builder(this, "KNext")
            .setSmallIcon(R.drawable.ic_launcher_drawable)
            .setContentTitle(title)
            .setContentText(body)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)
        val bigTextStyle = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .bigText(body)
        notificationBuilder.setStyle(bigTextStyle)

        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Pick the lowest id not already taken by an active notification
        var id = 0
        // activeNotifications needs API 23; below that id stays 0, so each push replaces the last
        // one.
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.M) {
            val activeNotifications: List<StatusBarNotification> =
                notificationManager.activeNotifications.toMutableList()
                    .sortedWith { a: StatusBarNotification, b: StatusBarNotification ->
                        if(a.id == b.id) 0
                        else if(a.id < b.id) -1
                        else 1
                    }

            // Walks the ids in ascending order: with active ids 0, 1 and 3, id rises to 2, the
            // loop stops at 3, and 2 is used.
            for (notification in activeNotifications){
                if (id==notification.id) id++
                else break
            }
        }
        LogHelper.d("Create notification with id: $id")
        notificationManager.notify(id, notificationBuilder.build())
    }
}
