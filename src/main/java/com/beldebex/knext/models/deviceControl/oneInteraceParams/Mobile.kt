/*
 * Gson-mapped mobile PDP type with a derived IPv6 check.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Mobile(

		@field:SerializedName("pdp")
		var pdp: String? = null

) : Serializable {
    /**
     * Exact, case-sensitive match; null gives false.
     */
    val isIp6Enabled get() = pdp == "ipv4v6"
}
