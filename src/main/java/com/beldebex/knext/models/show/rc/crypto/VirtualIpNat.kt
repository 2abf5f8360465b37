/*
 * Holds one nullable flag that Gson fills from the JSON key enable.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

data class VirtualIpNat(
        @SerializedName("enable")
        var enable: Boolean?
)
