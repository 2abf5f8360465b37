/*
 * Wraps the value of the JSON "remote-ip" key as a nullable string.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

data class SetPeer(
        @SerializedName("remote-ip") var remoteIp: String?
)
