/*
 * Declares crash reporting and routes companion calls to one lazily created AppCrashlyticsImpl.
 * logThrowable first logs the throwable through LogHelper, then records it.
 */
package com.beldebex.knext.multipleFlavor

import com.beldebex.coala.helpers.logging.LogHelper

interface AppCrashlytics {
    fun init(userId: String)
    fun logThrowable(exception: Throwable)
    companion object {
        private val instance: AppCrashlytics by lazy { AppCrashlyticsImpl() }
        fun init(userId: String) = instance.init(userId)
        fun logThrowable(exception: Throwable) {
            LogHelper.d("Exception logged in to crash logger, ex:$exception")
            instance.logThrowable(exception)
        }
    }
}
