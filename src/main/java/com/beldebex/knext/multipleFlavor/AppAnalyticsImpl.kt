/*
 * Sends analytics to Firebase Analytics. init creates the Firebase app and stores the tracker, and
 * every sending path calls the tracker through a null-safe call, so anything logged before init is
 * dropped silently. EVENT-based calls end in the (eventId, argId, argValue) overload, which puts
 * the id under ITEM_ID along with the optional parameter. The map-based overload builds its own
 * bundle with a fixed version entry.
 */
package com.beldebex.knext.multipleFlavor

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.beldebex.coala.helpers.logging.LogHelper

class AppAnalyticsImpl: AppAnalytics {
    private var firebaseTracker: FirebaseAnalytics? = null

    override fun init(ctx: Context, cid: String) {
        FirebaseApp.initializeApp(ctx)
        firebaseTracker = FirebaseAnalytics.getInstance(ctx)

    }

    override fun logScreen(activity: Activity, screenName: String) {
        LogHelper.d("AppAnalytics Screen:" + screenName)
        logScreenFA(activity, screenName)
    }

    private fun logScreenFA(activity: Activity, screenName: String) {
        firebaseTracker?.setCurrentScreen(activity, screenName, null)
    }

    override fun logEvent(event: AppAnalytics.EVENT) {
        if (event.hasArguments()) {
            logEvent(event.id, event.argId, event.argValue)

        } else {
            logEvent(event.id)
        }
    }

    override fun logEvent(event: AppAnalytics.EVENT, value: Int) {
        logEvent(event.id, event.argId, event.getFormattedArgValue(value))
    }

    override fun logEvent(name: String, eventParams: HashMap<String, String>?) {
        val bundle = Bundle()
        // This is put before the map entries, so an entry keyed "version" replaces it.
        bundle.putString("version", "68")
        eventParams?.let {
            it.entries.forEach {
                var value = it.value
                // A 150-character value is cut to its first 99 characters, while a value of
                // exactly 100 characters is kept whole.
                if (value.length > 100) {
                    value = value.substring(0, 99)
                }
                bundle.putString(it.key, value)
            }
        }
        firebaseTracker?.logEvent(name, bundle)
    }

    fun logEvent(eventId: String, argId: String? = null, argValue: String? = null) {
        LogHelper.d("logEvent, eventId:" + eventId + ", argId:" + argId + ", argValue:" + argValue)
        logEventFA(eventId, argId, argValue)
    }

    private fun logEventFA(eventId: String, argId: String? = null, argValue: String? = null) {
        val bundle = Bundle()
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, eventId)
        // Both must be non-null. The no-argument path passes nulls, so only ITEM_ID is sent.
        if (argId != null && argValue != null) {
            bundle.putString(argId, argValue)
        }
        firebaseTracker?.logEvent(eventId, bundle)
    }
}
