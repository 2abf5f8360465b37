/*
 * Gson-mapped device status with hostname, domain, CPU load, memory and uptime, each field
 * nullable.
 */
package com.beldebex.knext.models.deviceControl

import com.google.gson.annotations.SerializedName

data class SystemDeviceInfo (
        @SerializedName("hostname") var hostname: String? = null,
        @SerializedName("domainname") var domainname: String? = null,
        @SerializedName("cpuload") var cpuload: Int? = null,
        @SerializedName("memtotal") var memtotal: Int? = null,
        @SerializedName("memfree") var memfree: Int? = null,
        @SerializedName("uptime") var uptime: Long? = null
) {
        /**
         * These getters turn a missing value into 0, so a null memfree reads as 0; uptime has no
         * such getter.
         */
        fun getCpu() = cpuload ?: 0
        fun getMemTotal() = memtotal ?: 0
        fun getMemFree() = memfree ?: 0
}
