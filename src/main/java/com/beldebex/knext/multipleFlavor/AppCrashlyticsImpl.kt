/*
 * Reports to the shared Firebase Crashlytics instance. current_screen is set to the application's
 * last open activity before recordException, so that key is in place when the throwable is
 * recorded.
 */
package com.beldebex.knext.multipleFlavor

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.beldebex.knext.KNextApplication

class AppCrashlyticsImpl : AppCrashlytics {
    override fun init(userId: String) {
        FirebaseCrashlytics.getInstance().setUserId(userId)
    }

    override fun logThrowable(exception: Throwable) {
        FirebaseCrashlytics.getInstance().apply {
            setCustomKey("current_screen", KNextApplication.instance.getLastOpenActivity())
            recordException(exception)
        }
    }
}
