/*
 * Holds a name-service record read from JSON by Gson, with access strings for IPv4 and IPv6 that
 * are turned into the AccessMode enum when asked for. getAccessModeIpV4 maps access directly,
 * while getAccessModeIpV6 keeps only the cloud mode and reduces everything else to NONE.
 */
package com.beldebex.knext.models.show

import androidx.annotation.StringRes
import com.google.gson.annotations.SerializedName
import com.beldebex.knext.R

data class NdnsModel(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("domain")
    val domain: String? = null,
    @SerializedName("access")
    val access: String? = null,
    @SerializedName("ttp")
    val ttp: Ttp? = null,
    @SerializedName("booked")
    var booked: String? = null,
    @SerializedName("address")
    var address: String? = null,
    @SerializedName("address6")
    var address6: String? = null,
    @SerializedName("updated")
    var updated: Boolean? = null,
    @SerializedName("access6")
    var access6: String? = null,
    @SerializedName("xns")
    var xns: String? = null,
    val noNdnsAccess: Boolean = false
) {
    companion object {
        /**
         * param is the exact JSON access value each mode matches; NONE has no value of its own and
         * serves as the fallback.
         */
        enum class AccessMode(val param: String = "") {
            NONE,
            AUTO("auto"),
            CLOUD("cloud"),
            DIRECT("direct");

            @StringRes
            fun getModeNotificationText(): Int? = when(this) {
                // Only CLOUD and DIRECT have notification text, so callers get null for the other
                // two modes.
                NONE, AUTO -> null
                CLOUD -> R.string.ndns_ndsnModel_accessMode_cloud
                DIRECT -> R.string.ndns_ndsnModel_accessMode_direct
            }

            @get:StringRes
            val humanNameResId: Int get() = when(this) {
                NONE -> R.string.ndns_ndsnModel_accessMode_mode_none
                AUTO -> R.string.ndns_ndsnModel_accessMode_mode_auto
                CLOUD -> R.string.ndns_ndsnModel_accessMode_mode_cloudAccess
                DIRECT -> R.string.ndns_ndsnModel_accessMode_mode_directAccess
            }

            companion object {
                /**
                 * The match on param is exact and case-sensitive, so "cloud" gives CLOUD, while
                 * null, "Cloud" or any unknown value gives NONE.
                 */
                fun fromString(access: String?)
                        = AccessMode.values().firstOrNull { it.param == access } ?: NONE
            }
        }
    }

    fun hasName(): Boolean {
        return !name.isNullOrEmpty()
    }

    val isAutoModeXns: Boolean get() {
        // A null xns is not in the list, so this is false.
        return xns in listOf("ub1", "ubA")
    }

    fun getAccessModeIpV4(): AccessMode {
        return AccessMode.fromString(this.access)
    }

    fun getAccessModeIpV6(): AccessMode {
        val normalized = AccessMode.fromString(this.access6)

        // Only CLOUD passes through here, so an access6 of "direct" or "auto" yields NONE.
        return if (normalized == AccessMode.CLOUD) {
            normalized
        } else {
            AccessMode.NONE
        }
    }
}
