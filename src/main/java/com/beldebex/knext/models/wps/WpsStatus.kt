/*
 * Gson-mapped WPS state whose status string is turned into an enum, with unknown or null values
 * read as DISABLED.
 */
package com.beldebex.knext.models.wps

import com.google.gson.annotations.SerializedName

data class WpsStatus(
        @SerializedName("configured") val configured: Boolean?,
        @SerializedName("auto-self-pin") val autoSelfPin: Boolean?,
        @SerializedName("status") val status: String?,
        @SerializedName("direction") val direction: String?,
        @SerializedName("mode") val mode: String?,
        @SerializedName("duration") val duration: Int?,
        @SerializedName("left") val left: Int?,
        @SerializedName("wpa3-only") val wpa3Only: Boolean?,
        @SerializedName("owe") val owe: Boolean?) {

    fun getStatusValue(): STATUS = STATUS.getStatus(status)

    /**
     * Compares the raw string, so it agrees with getStatusValue() == ACTIVE.
     */
    val isActive get() = STATUS.ACTIVE.status == status

    /**
     * True only when left equals Int.MAX_VALUE, and a null left gives false.
     */
    val isInfinity get() = left != null && left == Int.MAX_VALUE

    enum class STATUS(val status: String) {
        ACTIVE("active"),
        ENABLED("enabled"),
        DISABLED("disabled");

        companion object {
            /**
             * Matches exact lowercase strings only, so "Active" or null both map to DISABLED.
             */
            fun getStatus(status: String?): STATUS = when (status) {
                "active" -> ACTIVE
                "enabled" -> ENABLED
                else -> DISABLED
            }
        }
    }
}
