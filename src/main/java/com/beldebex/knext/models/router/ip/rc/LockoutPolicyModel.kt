/*
 * Holds a lockout policy as three nullable strings bound by Gson, with observation-window mapped
 * to observationWindow.
 */
package com.beldebex.knext.models.router.ip.rc

import com.google.gson.annotations.SerializedName

data class LockoutPolicyModel(
        @SerializedName("threshold")
        var threshold: String?,

        @SerializedName("duration")
        var duration: String?,

        @SerializedName("observation-window")
        var observationWindow: String?
)
