/*
 * Holds the Gson-mapped last-change response: who changed the configuration and when, plus nested
 * fail-safe, DPN and EULA blocks, each left null when the JSON omits it. Derived getters reduce
 * those blocks to boolean flags without further parsing.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

data class ShowLastChangeModel(
        @SerializedName("date") var date: String?,
        @SerializedName("agent") var agent: String?,
        @SerializedName("user") var user: String?,
        @SerializedName("checksum") var checksum: String?,
        @SerializedName("easyconfig") var easyconfig: Boolean?,
        @SerializedName("fail-safe") var failSafe: FailSafe?,
        @SerializedName("dpn-status") val dpnStatus: DpnStatus?,
        @SerializedName("eula-status") val eulaStatus: EulaStatus?
) {
    /**
     * The JSON key "time" is stored as timeLeft; every field stays null when absent.
     */
    data class FailSafe(
            @SerializedName("action") var action: String?,
            @SerializedName("unsaved") var unsaved: Boolean?,
            @SerializedName("time") var timeLeft: Long?,
            @SerializedName("rollback") var rollback: Boolean?,
            @SerializedName("blocked") var blocked: Boolean?) {
        /**
         * True only for the exact action string "reboot"; a null or any other action reads as
         * inactive.
         */
        val isActive get() = action == "reboot"
    }

    data class DpnStatus(
        @SerializedName("version") var version: Long?,
        @SerializedName("accepted") var accepted: Long?,
        @SerializedName("select-country") var selectCountry: Boolean?
    )

    data class EulaStatus(
        @SerializedName("version") var version: Long?
    )

    // Accepted unless the accepted version is older than the current one; missing values count as 0.
    val isDpnAccepted: Boolean get() = if (dpnStatus != null) {
        (dpnStatus.accepted ?: 0L) >= (dpnStatus.version ?: 0L)
    } else true

    /**
     * Any present eula-status object, even one with a null version, makes this false.
     */
    val isEulaAccepted get() = eulaStatus == null
}
