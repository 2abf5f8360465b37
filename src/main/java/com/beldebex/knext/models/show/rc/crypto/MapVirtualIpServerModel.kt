/*
 * Gson model of a crypto map entry with the same JSON keys and field types as
 * MapVirtualIpServerIKEv2Model.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

/**
 * Enable is a nullable Boolean with no isEnabled helper, so callers must decide how to treat null.
 */
data class MapVirtualIpServerModel(

        @SerializedName("set-peer")
        var setPeer: SetPeer? = null,

        @SerializedName("set-profile")
        var setProfile: SetProfile? = null,

        @SerializedName("set-transform")
        var setTransform: SetTransform? = null,

        @SerializedName("match-address")
        var matchAddress: MatchAddress? = null,

        @SerializedName("virtual-ip")
        var virtualIp: VirtualIp? = null,

        @SerializedName("enable")
        var enable: Boolean? = null
)
