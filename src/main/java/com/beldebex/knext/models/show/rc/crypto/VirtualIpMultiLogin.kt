/*
 * Built from a bare "multi-login" boolean or from its "enable" key.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

data class VirtualIpMultiLogin(
        @SerializedName("enable") var enable: Boolean?
)
