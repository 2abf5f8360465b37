/*
 * Gson-mapped identity record with user, agent and host strings, optional mac and where, readonly,
 * manager and demo-mode flags, and a password field that defaults to "normal".
 */
package com.beldebex.knext.models.deviceControl

import com.google.gson.annotations.SerializedName

data class WhoamiInfo(
    @SerializedName("user") val user: String = "",
    @SerializedName("agent") val agent: String = "",
    @SerializedName("host") val host: String = "",
    @SerializedName("mac") val mac: String? = null,
    @SerializedName("where") val where: String? = null,
    @SerializedName("readonly") val readonly: Boolean = false,
    @SerializedName("manager") val manager: Boolean = false,
    @SerializedName("demo-mode") val demoMode: Boolean = false,
    @SerializedName("password") val password: String = "normal"
) {
    /**
     * True when manager, readonly or both are set.
     */
    val isLimitedRightsAdmin get() = manager || readonly
}
