/*
 * Base push setup: its init only creates the app's default notification channel and passes the
 * onTokenReceived callback on to subclasses without calling it.
 */
package com.beldebex.knext.multipleFlavor

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import com.beldebex.knext.R

abstract class AppPush(){
    /**
     * ID of the single channel this class registers.
     */
    private val defChannelId = "KNext"

    /**
     * Subclasses that override init must call super.init, or the channel is never created.
     */
    open fun init(context: Context, onTokenReceived: (token: String) -> Unit) {
        createNotificationChannel(context)
    }

    private fun createNotificationChannel(context: Context) {
        // Notification channels exist only from Android 8.0 (API 26); on older versions no channel
        // is created.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = context.getString(R.string.notification_channel_name)
            val description = context.getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(defChannelId, name, importance)
            channel.description = description
            val notificationManager = context
                .getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(channel)
        }
    }
}
