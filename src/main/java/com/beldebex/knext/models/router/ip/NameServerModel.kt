package com.beldebex.knext.models.router.ip

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One entry of the router's "ip name-server" list. An empty iFaceName means any interface;
 * nameForShow is the interface name the screens show, filled in by the app.
 */
class NameServerModel : Serializable {
    @SerializedName("address")
    var address: String? = null
    @SerializedName("port")
    var port: String? = null
    @SerializedName("domain")
    var domain: String? = null
    @SerializedName("interface")
    var iFaceName: String = ""
    @SerializedName("global")
    var global: Int? = null
    @SerializedName("service")
    var service: String? = null

    var nameForShow: String? = null
}
