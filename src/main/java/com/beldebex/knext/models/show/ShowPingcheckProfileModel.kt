/*
 * Maps a JSON pingcheck profile to nullable fields, hyphenated keys included, with per-interface
 * results in a string-keyed map. Each interface entry turns its status text into string and color
 * resources for display.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.R

data class ShowPingcheckProfileModel
    (
        @SerializedName("profile")
        var profile: String?,
        @SerializedName("host")
        var host: List<String>?,
        @SerializedName("update-interval")
        var updateInterval: Int?,
        @SerializedName("max-fails")
        var maxFails: Int?,
        @SerializedName("mode")
        var mode: String?,
        @SerializedName("interface")
        var iFace: HashMap<String, PingcheckInterface>?
)
{
    data class PingcheckInterface
        (
        @SerializedName("successcount")
        var successcount: Int?,
        @SerializedName("failcount")
        var failcount: Int?,
        @SerializedName("status")
        var status: String?
    )  {

        private val isPass get() = status == "pass"

        // "pass" and "fail" pick their own strings; any other status, null included, shows as not
        // ready.
        val statusResId: Int
            get() = when {
                isPass -> R.string.pingcheck_state_pass
                status == "fail" -> R.string.pingcheck_state_fail
                else -> R.string.pingcheck_state_notReady
            }

        // Only "pass" gets the success color; fail, null and unknown statuses all share the error
        // color.
        val statusTextColorResId: Int get() = when {
            isPass -> R.color.text_color_success
            else -> R.color.errorTextColor_primary
        }
    }
}
