/*
 * Models a crypto map entry that Gson reads from JSON, grouping its peer, profile, transform,
 * match-address, virtual-ip and enable settings.
 */
package com.beldebex.knext.models.show.rc.crypto

import com.google.gson.annotations.SerializedName

/**
 * Each field defaults to null, so keys missing from the JSON stay null.
 */
data class MapVirtualIpServerIKEv2Model(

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
