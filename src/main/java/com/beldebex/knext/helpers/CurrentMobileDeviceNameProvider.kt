/*
 * Builds a readable name for the current Android device from Build.MODEL and Build.MANUFACTURER on
 * first use, caches it in the instance, and shares one lazily created instance whose creation is
 * synchronized.
 */
package com.beldebex.knext.helpers

import android.os.Build

class CurrentMobileDeviceNameProvider {

    private var name: String? = null

    companion object {
        private var instance: CurrentMobileDeviceNameProvider? = null

        @Synchronized
        fun getInstance(): CurrentMobileDeviceNameProvider {
            if (instance == null) {
                instance = CurrentMobileDeviceNameProvider()
            }
            return instance!!
        }
    }

    fun get(): String {
        if (name == null) {
            name = Build.MODEL
            // The substring test is case-sensitive: model "M1" with manufacturer "Acme" becomes
            // "Acme M1".
            if (!name!!.contains(Build.MANUFACTURER)) {
                name = Build.MANUFACTURER + " " + name!!
            }
            // Device name is limited to 32 characters
            name = name!!.let { if (it.length > 32) it.substring(0, 32) else it }
        }
        return name!!
    }

}
