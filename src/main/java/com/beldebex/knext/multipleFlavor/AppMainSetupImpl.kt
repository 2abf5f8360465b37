/*
 * Provides an empty startup hook and a check of the build's manufacturer and brand fields against
 * one fixed marker.
 */
package com.beldebex.knext.multipleFlavor

import android.app.Application
import android.content.Context
import android.os.Build

import com.beldebex.coala.helpers.logging.LogHelper

import java.util.Locale

class AppMainSetupImpl : AppMainSetup {

    override fun init(application: Application) {

    }

    override fun isHuaweiDevice(context: Context): Boolean {
        val manufacturer = Build.MANUFACTURER
        val brand = Build.BRAND
        // Lowercasing makes the match case-insensitive. Brand is checked only when the
        // manufacturer does not match, so a manufacturer without the marker but a brand containing
        // it still returns true.
        val isManufacturerHuawei = manufacturer.lowercase(Locale.getDefault()).contains("huawei")
        val isHardwareHuaweiCheck = isManufacturerHuawei || brand.lowercase(Locale.getDefault()).contains("huawei")
        LogHelper.d(
            "manufacturer $manufacturer, brand $brand, isHardwareHuaweiCheck $isHardwareHuaweiCheck")
        return isHardwareHuaweiCheck
    }
}
