/*
 * Gson model in which the listen port arrives as a nested object with a "port" key rather than as
 * a bare number.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class WireguardRc(
    @SerializedName("listen-port") var listenPort: ListenPort? = null
) : Serializable {

    data class ListenPort(
        @SerializedName("port") var port: Int? = null
    ) : Serializable
}
