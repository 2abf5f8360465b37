/*
 * Gson model of a WireGuard interface whose hyphenated JSON keys map to Kotlin properties. Every
 * property defaults to null, so absent keys stay unset.
 */
package com.beldebex.knext.models.deviceControl.oneInteraceParams

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

data class Wireguard(
    @SerializedName("public-key") var publicKey: String? = null,
    @SerializedName("listen-port") var listenPort : Int? = null,
    @SerializedName("status") var status : String? = null,
    @SerializedName("peer") var peer : ArrayList<PeerModel>? = null,
): Serializable
