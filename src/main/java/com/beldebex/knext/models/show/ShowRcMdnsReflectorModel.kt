/*
 * Reads two mDNS reflector flags and derives one enabled state.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

data class ShowRcMdnsReflectorModel(
    @SerializedName("disable")
    var disable: Boolean?,
    @SerializedName("enforce")
    var enforce: Boolean?
){
    /**
     * Disable set to false still counts as off here.
     */
    val isEnabled: Boolean get() = enforce == true && disable == null
}
