/*
 * Holds one nullable on/off flag per service, each read from the JSON key named in its annotation.
 * The fields have no defaults, so every flag must be passed when built in code.
 */
package com.beldebex.knext.models.show.rc

import com.google.gson.annotations.SerializedName

data class RcServiceModel(
        @SerializedName("ssh")
        var ssh: Boolean?,
        @SerializedName("ipsec")
        var ipsec: Boolean?,
        @SerializedName("vpn-server")
        var vpnServer: Boolean?,
        @SerializedName("cifs")
        var cifs: Boolean?,
        @SerializedName("afp")
        var afp: Boolean?,
        @SerializedName("udpxy")
        var udpxy: Boolean?,
        @SerializedName("ntce")
        var ntce: Boolean?,
        @SerializedName("oc-server")
        var ocServer: Boolean?
)
