/*
 * Holds one crypto map entry that Gson fills from hyphenated JSON keys; every field is nullable
 * and defaults to null, so absent keys stay null.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

data class MapVpnL2tpServerModel(
        @SerializedName("set-peer") var setPeer: SetPeer? = null,
        @SerializedName("set-profile") var setProfile: SetProfile? = null,
        @SerializedName("set-transform") var setTransform: SetTransform? = null,
        @SerializedName("match-address") var matchAddress: MatchAddress? = null,
        @SerializedName("l2tp-server") var l2tpServer: L2tpServer? = null,
        @SerializedName("enable") var enable: Boolean? = null
)
