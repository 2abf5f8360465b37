/*
 * Holds firmware update progress that Gson fills from two JSON keys, and reduces them to a single
 * number.
 */
package com.beldebex.knext.models.firmware.updateStatus

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.beldebex.coala.helpers.logging.LogHelper

class Progress {

    @Expose
    @SerializedName("Components::Manager")
    private var componentsManager: String? = null
    @Expose
    @SerializedName("flash:firmware")
    private var flashFirmware: String? = null

    /**
     * The components-manager value wins when it parses as an integer. Otherwise the flash-firmware
     * value is used, and 100 is returned if that also fails: null and "42" gives 42, while null
     * and null gives 100.
     */
    val updateProgress: Int get() {
        var componentsProgress: Int? = null
        try {
            componentsProgress = componentsManager!!.toInt()
        } catch (e: Exception) {
            LogHelper.i("Exception componentsProgress: " + e.localizedMessage)
        }

        // A parsed components value returns here, so flash-firmware is never read.
        componentsProgress?.let { return it }

        return try {
            flashFirmware!!.toInt()
        } catch (e: Exception) {
            LogHelper.i("Exception flashFirmware: " + e.localizedMessage)
            100
        }

    }

    override fun toString(): String {
        return "Progress{" +
                "componentsManager='" + componentsManager + '\'' +
                ", flashFirmware='" + flashFirmware + '\'' +
                '}'
    }
}
