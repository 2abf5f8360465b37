/*
 * Describes ping-check profiles as Gson reads them from JSON: the top-level map keys each Profile
 * by name, and nested objects wrap the interval seconds and the fail count. Every field is
 * nullable and defaults to null, so a missing key is left as null. PingCheck pairs each mode code
 * string with a string resource used for display.
 */
package com.beldebex.knext.models.show.rc

import com.google.gson.annotations.SerializedName
import com.beldebex.knext.R

data class RcPingcheckModel(
        @SerializedName("profile")
        var profile: Map<String, Profile>? = null
) {

    data class Profile(
            @SerializedName("host")
            var host: List<String>? = null,
            @SerializedName("update-interval")
            var updateInterval: UpdateInterval? = null,
            @SerializedName("mode")
            var mode: String? = null,
            @SerializedName("max-fails")
            var maxFails: MaxFails? = null,
            @SerializedName("port")
            var port: Int? = null
    ) {
        data class UpdateInterval(
                @SerializedName("seconds")
                var seconds: Int? = null
        )

        data class MaxFails(
                @SerializedName("count")
                var count: Int? = null
        )
    }

    enum class PingCheck(val code: String, val resId: Int) {
        NONE("none", R.string.activity_wisp_editor_ping_check_off),
        ICMP("icmp", R.string.activity_wisp_editor_ping_check_icmp),
        TCP("connect", R.string.activity_wisp_editor_ping_check_tcp),
        TLS("tls", R.string.activity_wisp_editor_ping_check_tls),
        DEFAULT("default", R.string.activity_wisp_editor_ping_check_auto);

    companion object {
        /**
         * Builds the choices in order NONE, ICMP, TLS, TCP, DEFAULT and leaves TLS out when the
         * flag is false, so false yields four entries and true yields five.
         */
        fun getAvailableTypes(hasPingCheckTlsTcp: Boolean): List<PingCheck> {
            val pingCheckTypes = mutableListOf(NONE, ICMP)
            if (hasPingCheckTlsTcp)
                pingCheckTypes.add(TLS)
            pingCheckTypes.add(TCP)
            pingCheckTypes.add(DEFAULT)
            return pingCheckTypes.toList()
        }
        const val DEFAULT_PROFILE_NAME = "default"
    }
}

}
