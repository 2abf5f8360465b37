/*
 * Forwards throwables to the flavor-specific AppCrashlytics for reporting.
 */
package com.beldebex.knext.managers

import com.beldebex.knext.multipleFlavor.AppCrashlytics
import javax.inject.Inject

class CrashManager @Inject constructor() {
    fun logThrowable(error: Throwable) {
        AppCrashlytics.logThrowable(error)
    }
}
