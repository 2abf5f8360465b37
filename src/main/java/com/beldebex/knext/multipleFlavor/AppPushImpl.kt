/*
 * Push setup for Firebase Cloud Messaging. It first runs the base init to create the channel, then
 * starts FCMReceivingService and requests the current FCM registration token. The callback gets
 * that token later, from the task's completion listener, so it runs after init has returned.
 */
package com.beldebex.knext.multipleFlavor

import android.content.Context
import android.content.Intent
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.messaging.FirebaseMessaging
import com.beldebex.coala.helpers.logging.LogHelper
import com.beldebex.knext.multipleFlavor.fcm.FCMReceivingService
import javax.inject.Inject

class AppPushImpl @Inject constructor(): AppPush() {

    override fun init(context: Context, onTokenReceived: (token: String) -> Unit) {
        super.init(context, onTokenReceived)

        LogHelper.d("AppPushImpl init")

        // On Android 8.0 and later, startService throws IllegalStateException when the app may not
        // start background services. The exception is caught and logged so that the token request
        // below still runs.
        try {
            context.startService(Intent(context, FCMReceivingService::class.java))
        } catch (e: IllegalStateException) {
            LogHelper.e("Try to start service when not allowed " + e.message)
        }

        FirebaseMessaging.getInstance().token.addOnCompleteListener(
            OnCompleteListener { task: Task<String> ->
                if (!task.isSuccessful) {
                    // When the task fails, only a warning is logged and onTokenReceived is never
                    // called.
                    LogHelper.w("getInstanceId failed: " + task.exception)
                    return@OnCompleteListener
                }
                // FCM registration token
                val newToken = task.result
                LogHelper.d("Google newToken: $newToken")

                onTokenReceived(newToken)
            })
    }
}
