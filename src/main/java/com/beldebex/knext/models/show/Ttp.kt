/*
 * Gson fills the direct flag, interface name and address from JSON; the interface key maps to
 * iFace.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

data class Ttp(
    @SerializedName("direct")
    val direct: Boolean? = null,
    @SerializedName("interface")
    var iFace: String? = null,
    @SerializedName("address")
    var address: String? = null
) {
    /**
     * A missing direct key reads as false.
     */
    val isDirect get() = direct ?: false
}
