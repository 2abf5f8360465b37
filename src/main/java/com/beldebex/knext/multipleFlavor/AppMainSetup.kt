/*
 * Declares app-wide setup and a device check, with a companion that forwards both calls to one
 * lazily created AppMainSetupImpl.
 */
package com.beldebex.knext.multipleFlavor

import android.app.Application
import android.content.Context

interface AppMainSetup {
    fun init(application: Application)
    fun isHuaweiDevice(context: Context): Boolean
    companion object {
        private val instance: AppMainSetup by lazy { AppMainSetupImpl() }
        fun init(application: Application) = instance.init(application)
        fun isHuaweiDevice(context: Context): Boolean = instance.isHuaweiDevice(context)
    }
}
