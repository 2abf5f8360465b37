/*
 * Holds one flag from the JSON key "disable", null when absent.
 */
package com.beldebex.knext.models.show

import com.google.gson.annotations.SerializedName

data class ShowRcIpHotspotAutoregisterDisableModel(
    @SerializedName("disable")
    var disable: Boolean?
)
