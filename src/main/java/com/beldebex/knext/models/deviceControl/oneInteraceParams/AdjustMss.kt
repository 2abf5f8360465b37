/*
 * Gson-mapped serializable holder for one pmtu flag, null when absent.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class AdjustMss(
        @SerializedName("pmtu") var pmtu: Boolean? = null
        ): Serializable
